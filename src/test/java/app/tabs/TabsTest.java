/*
 * Drives the launcher activity's tab pager under Robolectric and checks what each tab's cards and
 * rows start or show. openTab switches the pager and returns the attached fragment of the
 * requested type. row lays a RecyclerView out so that its view holders exist, and nextStarted pops
 * the next started activity intent from the application. Each test calls nextStarted once right
 * after opening a tab and throws the result away, so any intent left from setup cannot satisfy a
 * later assertion. PickerShadow stands in for InputMethodManager's picker and only counts calls.
 */
package app.tabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.ShareAppAct;
import com.zaltavex.NotesKeyboard.TextViewActivity;
import com.zaltavex.NotesKeyboard.images.ImgViewMainAct;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;
import com.zaltavex.NotesKeyboard.launcher.NkLauncherAct;
import com.zaltavex.NotesKeyboard.notes.DbNotesAct;
import com.zaltavex.NotesKeyboard.notes.NotesDbHelperTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;

import app.keyboard.ui.KeyboardServiceTest;
import app.gallery.RecentFilesAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabsTest.PickerShadow.class)
public class TabsTest {

    /** Records that the input-method picker was asked for. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static counter shared by every test in the class; nothing shown resets it, so the exact
         * value asserted includes every picker request made before the assertion.
         */
        static int shown;

        /**
         * Replaces the real method, so asking for the picker shows nothing and only increments the
         * counter.
         */
        @Implementation
        protected void showInputMethodPicker() {
            shown++;
        }
    }

    /**
     * Jumps to the page without smooth scrolling, then idles the main looper so the pager can
     * create and attach that page's fragment before the fragment manager is searched; the first
     * attached instance of the type wins, and the AssertionError names the type when none is
     * attached.
     */
    static <T extends Fragment> T openTab(NkLauncherAct act, int index, Class<T> type) {
        act.tabsPager.setCurrentItem(index, false);
        ShadowLooper.idleMainLooper();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays a list out large enough for all its rows and returns the row at the position. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A measure spec of 0 is UNSPECIFIED with size 0; the explicit 1000 by 10000 layout then
        // gives the list room for its rows, so findViewHolderForAdapterPosition finds a holder
        // instead of null for positions that would otherwise be off screen.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Consumes one intent from the application shadow's queue of started activities and returns
     * null when the queue is empty, so callers that dereference the result fail with a
     * NullPointerException if nothing was started.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachLauncherCardDoesItsJob() {
        NkLauncherAct act = Robolectric.buildActivity(NkLauncherAct.class).setup().get();
        RecyclerView cards = openTab(act, 0, LauncherMenuFragment.class).launcherList;
        // Discards an intent that may have been queued while the activity was set up.
        nextStarted();

        // Card order is fixed by these assertions: position 0 opens the input-method settings,
        // position 1 asks for the picker, and position 2 starts ShareAppAct.
        row(cards, 0).itemView.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted().getAction());
        row(cards, 1).itemView.performClick();
        assertEquals(1, PickerShadow.shown);
        row(cards, 2).itemView.performClick();
        assertEquals(ShareAppAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void notesTabOpensTheNotesScreenTheViewerAndTheNoteOptions() {
        // The note is inserted before the activity is built, so the notes tab's list can show it
        // as row 0.
        NotesDbHelperTest.insert("Groceries", "milk");
        NkLauncherAct act = Robolectric.buildActivity(NkLauncherAct.class).setup().get();
        NotesMenuFragment tab = openTab(act, 1, NotesMenuFragment.class);
        nextStarted();

        tab.rootView.findViewById(R.id.tvGallery).performClick();
        assertEquals(DbNotesAct.class.getName(), nextStarted().getComponent().getClassName());

        RecyclerView.ViewHolder row = row(tab.menuList, 0);
        // The click goes to the rlMain child rather than to the row itself, and the viewer intent
        // must carry the note body under "TEXT".
        row.itemView.findViewById(R.id.rlMain).performClick();
        Intent viewer = nextStarted();
        assertEquals(TextViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("milk", viewer.getStringExtra("TEXT"));

        // The long press opens an options dialog with five entries; item 1 is expected to copy the
        // note body to the clipboard.
        row.itemView.findViewById(R.id.rlMain).performLongClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(5, options.getListView().getAdapter().getCount());
        options.getListView().performItemClick(null, 1, 1);
        // Lets work posted by the item click finish before the clipboard is read.
        ShadowLooper.idleMainLooper();
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("milk", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void imagesTabOpensTheGalleryAndTheViewer() throws Exception {
        // Records a recent image before launch, so the images tab's list has an entry at position
        // 0.
        KeyboardServiceTest.recentImage(RuntimeEnvironment.getApplication());
        NkLauncherAct act = Robolectric.buildActivity(NkLauncherAct.class).setup().get();
        KbMenuFragment tab = openTab(act, 2, KbMenuFragment.class);
        nextStarted();

        tab.rootView.findViewById(R.id.tvGallery).performClick();
        Intent gallery = nextStarted();
        assertEquals(ImageGalleryAct.class.getName(), gallery.getComponent().getClassName());
        assertEquals("add", gallery.getStringExtra("tag"));

        ((RecentFilesAdapter.FileViewHolder) row(tab.menuList, 0)).container.performClick();
        Intent viewer = nextStarted();
        assertEquals(ImgViewMainAct.class.getName(), viewer.getComponent().getClassName());
        assertEquals(0, viewer.getIntExtra("position", -1));
    }
}
