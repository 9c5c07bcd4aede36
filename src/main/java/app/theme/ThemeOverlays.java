/*
 * Builds the Context a view should inflate with when its style sets materialThemeOverlay. The
 * overlay goes into a ContextThemeWrapper, unless none is set or the context already uses that
 * theme. The view's own android:theme, or failing that app:theme, is then applied on top so that
 * it wins over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zaltavex.NotesKeyboard.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlays {
   public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
   public static final int[] OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

   public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray overlayArray = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
      // A resource id of 0 means no overlay is set, and the original context is returned.
      int overlayId = overlayArray.getResourceId(0, 0);
      overlayArray.recycle();
      boolean alreadyWrapped;
      // Checking the wrapper's theme id avoids wrapping a context again that already carries this
      // overlay.
      if (context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == overlayId) {
         alreadyWrapped = true;
      } else {
         alreadyWrapped = false;
      }

      Context result;
      if (overlayId != 0 && !alreadyWrapped) {
         result = new ContextThemeWrapper(context, overlayId);
         TypedArray themeArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
         int themeId = themeArray.getResourceId(0, 0);
         int appThemeId = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         // android:theme at index 0 is preferred; app:theme at index 1 is used only when the
         // former is absent.
         if (themeId == 0) {
            themeId = appThemeId;
         }

         if (themeId != 0) {
            ((ContextThemeWrapper)result).getTheme().applyStyle(themeId, true);
         }
      } else {
         result = context;
      }

      return result;
   }
}
