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
import com.zaltavex.NotesKeyboard.fast.NoteF;
import com.zaltavex.NotesKeyboard.images.ImgViewMainAct;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;
import com.zaltavex.NotesKeyboard.launcher.NkLauncherAct;
import com.zaltavex.NotesKeyboard.notes.DbNotesAct;
import com.zaltavex.NotesKeyboard.notes.NotesDbHelper;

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

import java.io.File;
import java.io.FileOutputStream;

import app.dialogs.AppPrefs;
import app.files.ImageSharer;
import app.gallery.RecentFilesAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabsTest.PickerShadow.class)
public class TabsTest {

    /** Records that the input-method picker was asked for. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        static int shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown++;
        }
    }

    static <T extends Fragment> T openTab(NkLauncherAct act, int index, Class<T> type) {
        act.tabsPager.setCurrentItem(index, false);
        ShadowLooper.idleMainLooper();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 400);
        return list.findViewHolderForAdapterPosition(position);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachLauncherCardDoesItsJob() {
        NkLauncherAct act = Robolectric.buildActivity(NkLauncherAct.class).setup().get();
        RecyclerView cards = openTab(act, 0, LauncherMenuFragment.class).launcherList;
        nextStarted();

        row(cards, 0).itemView.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted().getAction());
        row(cards, 1).itemView.performClick();
        assertEquals(1, PickerShadow.shown);
        row(cards, 2).itemView.performClick();
        assertEquals(ShareAppAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void notesTabOpensTheNotesScreenTheViewerAndTheNoteOptions() {
        NoteF note = new NoteF();
        note.name = "Groceries";
        note.content = "milk";
        new NotesDbHelper(RuntimeEnvironment.getApplication()).insertNote(note, new NotesDbHelper.NoteDbListener() {
            public void onInserted(long id, boolean success) { }
            public void onError(String message) { fail(message); }
        });
        NkLauncherAct act = Robolectric.buildActivity(NkLauncherAct.class).setup().get();
        NotesMenuFragment tab = openTab(act, 1, NotesMenuFragment.class);
        nextStarted();

        tab.rootView.findViewById(R.id.tvGallery).performClick();
        assertEquals(DbNotesAct.class.getName(), nextStarted().getComponent().getClassName());

        RecyclerView.ViewHolder row = row(tab.menuList, 0);
        row.itemView.findViewById(R.id.rlMain).performClick();
        Intent viewer = nextStarted();
        assertEquals(TextViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("milk", viewer.getStringExtra("TEXT"));

        row.itemView.findViewById(R.id.rlMain).performLongClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(5, options.getListView().getAdapter().getCount());
        options.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("milk", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void imagesTabOpensTheGalleryAndTheViewer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File image = new File(app.getFilesDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        ImageSharer.share(new AppPrefs(app), image, null);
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
