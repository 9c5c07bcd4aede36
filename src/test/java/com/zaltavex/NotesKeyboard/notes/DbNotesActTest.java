/*
 * Exercises the database-backed notes screen end to end: creating a note from the action bar,
 * turning shared text into a note, sorting that lasts across a restart, the long-press menu, and
 * the round trip through the editor. Rows are read from the RecyclerView's bound view holders, not
 * from the adapter's data, so each assertion sees what is on screen. holder idles the main looper
 * before every read, so pending layout and posted list updates land first. stored reads the
 * database directly, apart from any activity, to check what was saved.
 */
package com.zaltavex.NotesKeyboard.notes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static app.dialogs.NotesDialogsTest.confirm;
import static app.dialogs.NotesDialogsTest.press;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.zaltavex.NotesKeyboard.R;

import app.dialogs.NotesDialogsTest;
import app.notelist.NoteItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DbNotesActTest {

    @Test
    public void newNoteFromTheMenuOpensInTheEditor() {
        DbNotesAct act = Robolectric.buildActivity(DbNotesAct.class).setup().get();
        menu(act, R.id.action_new);
        // Accepting the name dialog with "Groceries" is expected both to store the note and to
        // start the editor on it.
        confirm("Groceries");
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(NoteEditorAct.class.getName(), next.getComponent().getClassName());
        // The editor gets the note as a serializable NoteItem under the extra key dbNote.
        assertEquals("Groceries", ((NoteItem) next.getSerializableExtra("dbNote")).name);
        assertEquals(List.of("Groceries"), names(act));
    }

    @Test
    public void sharedTextBecomesANote() {
        String text = "Buy milk, eggs and bread on the way home";
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        DbNotesAct act = Robolectric.buildActivity(DbNotesAct.class, share).setup().get();
        // The suggested name is the first 29 characters of the shared text, here "Buy milk, eggs
        // and bread on t".
        assertEquals(text.substring(0, 29), NotesDialogsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getText().toString());
        confirm(null);
        NoteItem opened = (NoteItem) shadowOf(act).getNextStartedActivity().getSerializableExtra("dbNote");
        // The whole text, not the shortened name, is expected as the content, both in the editor's
        // note and in the stored row.
        assertEquals(text, opened.toNote().content);
        assertEquals(text, stored().get(0).toNote().content);
    }

    @Test
    public void sortItemReordersTheGridAndSurvivesARestart() {
        NotesDbHelper db = new NotesDbHelper(RuntimeEnvironment.getApplication());
        for (String n : new String[]{"a", "b", "c"}) NotesDbHelperTest.insert(n, "");
        // Setting created to the row id gives the notes creation times that follow insertion
        // order, so a is the oldest and c the newest.
        db.getWritableDatabase().execSQL("UPDATE notestable SET created = id");
        ActivityController<DbNotesAct> first = Robolectric.buildActivity(DbNotesAct.class).setup();
        // With no sort chosen yet, the newest note comes first.
        assertEquals(List.of("c", "b", "a"), names(first.get()));
        menu(first.get(), R.id.action_sort_by_added_asc);
        assertEquals(List.of("a", "b", "c"), names(first.get()));
        // The first activity is destroyed before the second starts, so the ascending order must be
        // kept somewhere that outlives the activity.
        first.pause().stop().destroy();

        DbNotesAct again = Robolectric.buildActivity(DbNotesAct.class).setup().get();
        assertEquals(List.of("a", "b", "c"), names(again));
        // The action bar subtitle shows the label of the active sort.
        assertEquals(again.getString(R.string.action_sort_by_added_asc), again.getSupportActionBar().getSubtitle());
    }

    @Test
    public void longPressRenamesCopiesAndDeletes() {
        NotesDbHelperTest.insert("Plan", "pack bags");
        DbNotesAct act = Robolectric.buildActivity(DbNotesAct.class).setup().get();

        // The long-press dialog's list positions are used as the assertions below show: 2 renames,
        // 3 copies and 5 deletes.
        longPress(act, "Plan", 2);
        confirm("Trip");
        assertEquals(List.of("Trip"), names(act));

        longPress(act, "Trip", 3);
        assertEquals(2, stored().size());
        // The copy keeps the original and adds a note whose name ends in _copy, so two rows are
        // stored.
        assertTrue(names(act).contains("Trip_copy"));

        longPress(act, "Trip", 5);
        // Delete asks for confirmation before anything is removed.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("Trip_copy"), names(act));
        // The only note left is the copy, and it carries the original's content.
        assertEquals("pack bags", stored().get(0).toNote().content);
    }

    @Test
    public void editingAndSavingStoresTheNoteAndClosesTheEditor() {
        NotesDbHelper db = new NotesDbHelper(RuntimeEnvironment.getApplication());
        NotesDbHelperTest.insert("Todo", "one");
        NotesDbHelperTest.insert("Newer", "");
        db.getWritableDatabase().execSQL("UPDATE notestable SET updated = id");
        ActivityController<DbNotesAct> list = Robolectric.buildActivity(DbNotesAct.class).setup();
        row(list.get(), "Todo").rowLayout.performClick();
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        // The list is paused while the editor runs. The resume below is expected to refresh its
        // rows.
        list.pause();

        NoteEditorAct editor = Robolectric.buildActivity(NoteEditorAct.class, open).setup().get();
        assertEquals("one", editor.editText.getText().toString());
        editor.editText.setText("one\ntwo");
        editor.findViewById(R.id.tvSave).performClick();
        assertTrue(editor.isFinishing());
        NoteItem first = db.queryNotes(editor.getString(R.string.action_sort_by_edited_dsc)).get(0);
        assertEquals("Todo", first.name);
        assertEquals("one\ntwo", first.toNote().content);

        list.resume();
        // The row preview shows the newline as a hyphen, so "one\ntwo" reads "one-two".
        assertEquals("one-two", row(list.get(), "Todo").contentView.getText().toString());
    }

    static ArrayList<NoteItem> stored() {
        // Called with an empty sort label. The callers use the result only for counts and content,
        // or for the single remaining row.
        return new NotesDbHelper(RuntimeEnvironment.getApplication()).queryNotes("");
    }

    /** Picks the item from the action bar's own menu, as a tap on it does. */
    static void menu(DbNotesAct act, int id) {
        // Idles first so the action bar and its menu exist. performIdentifierAction returns false
        // when no item has the id, which fails the test. The second idle runs the work that the
        // item posts.
        ShadowLooper.idleMainLooper();
        Toolbar bar = act.findViewById(androidx.appcompat.R.id.action_bar);
        assertTrue(bar.getMenu().performIdentifierAction(id, 0));
        ShadowLooper.idleMainLooper();
    }

    static void longPress(DbNotesAct act, String name, int choice) {
        assertTrue(row(act, name).rowLayout.performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the list row at position choice, with the same value as its id and no view, as a
        // tap on that dialog entry would.
        dialog.getListView().performItemClick(null, choice, choice);
        ShadowLooper.idleMainLooper();
    }

    static List<String> names(DbNotesAct act) {
        List<String> names = new ArrayList<>();
        // Reads the name of every row up to the adapter's count. Each read goes through holder, so
        // the looper is idled before every row.
        for (int i = 0; i < act.recyclerView.getAdapter().getItemCount(); i++) names.add(holder(act, i).nameView.getText().toString());
        return names;
    }

    static NotesAdapter.NoteViewHolder row(DbNotesAct act, String name) {
        for (int i = 0; i < act.recyclerView.getAdapter().getItemCount(); i++)
            if (holder(act, i).nameView.getText().toString().equals(name)) return holder(act, i);
        // No row has that name on screen, so the test fails here rather than on a null holder.
        throw new AssertionError("no row " + name);
    }

    static NotesAdapter.NoteViewHolder holder(DbNotesAct act, int position) {
        ShadowLooper.idleMainLooper();
        return (NotesAdapter.NoteViewHolder) app.tabs.TabsTest.row(act.recyclerView, position);
    }

}
