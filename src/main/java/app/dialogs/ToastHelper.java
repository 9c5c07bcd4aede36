/*
 * Provides context-bound helpers for string lookup, activity launch, an error-styled toast and
 * clipboard reads. Everything goes through the application context except the toast's TextView,
 * which uses the held context.
 */
package app.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltavex.NotesKeyboard.R;

public class ToastHelper {
  public Context context;

  public ToastHelper(Context context) {
    this.context = context;
  }

  public String getStringRes(int id) {
    return context.getApplicationContext().getString(id);
  }

  public void openActivity(Class<?> cls, String tag) {
    if (cls == null) return;
    // The application context is not an activity, so NEW_TASK is required for startActivity to
    // succeed.
    context.getApplicationContext().startActivity(
            new Intent(context.getApplicationContext(), cls)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    );
  }


  public void showErrorToast(String msg) {
    try {
      Toast t = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
      // The toast is short and centred, with a dark red serif label. On any failure a plain short
      // toast with the same message is shown instead.
      t.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, t.getXOffset() / 2, t.getYOffset() / 2);
      TextView tv = new TextView(context);
      tv.setBackgroundResource(R.drawable.bg_curved_border);
      tv.setTextColor(Color.parseColor(
              "#7b2c2c"
      ));
      tv.setTextSize(25);
      tv.setTypeface(Typeface.create("serif", Typeface.BOLD));
      tv.setPadding(10, 15, 10, 15);
      tv.setText(msg);
      t.setView(tv);
      t.show();
    } catch (Exception ex) {
      Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
  }

  public String getClipboardText() {
    String pasteTxt = "";
    try {
      ClipboardManager cpm = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
      // Returns an empty string when there is no clipboard service or no clip.
      if ((cpm != null) && cpm.hasPrimaryClip() &&
              (cpm.getPrimaryClip() != null)) {
        // Only the first item is read. A non-text item leaves the result empty, and so does any
        // exception.
        ClipData.Item item = cpm.getPrimaryClip().getItemAt(0);
        if (item.getText() != null) {
          pasteTxt = item.getText().toString();
        }
      }
    } catch (Exception e) {
    }
    return pasteTxt;
  }
}
