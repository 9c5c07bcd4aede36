/*
 * Checks how NotesDbHelper stores notes and how each sort label orders them. insert stores a NoteF
 * through the helper's listener and returns the new row id, failing the test on any error. It
 * reads the id right after insertNote returns, so it relies on the listener being called before
 * that return. The sort test writes the timestamp columns by SQL, so every label's expected order
 * is fixed in advance.
 */
package com.zaltavex.NotesKeyboard.notes;

import static org.junit.Assert.*;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

import app.notelist.NoteItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotesDbHelperTest {

    /** Stores a note as the app does and returns its row id. */
    public static long insert(String name, String content) {
        NoteF note = new NoteF(name, content, "user", "private", 0L);
        // A one-element array lets the anonymous listener write the id. The value stays -1 if
        // onInserted is never called.
        long[] id = {-1};
        new NotesDbHelper(RuntimeEnvironment.getApplication()).insertNote(note, new NotesDbHelper.NoteDbListener() {
            public void onInserted(long rowId, boolean success) { assertTrue(success); id[0] = rowId; }
            public void onError(String message) { fail(message); }
        });
        return id[0];
    }

    @Test
    public void insertedNoteComesBackWithNameAndJson() {
        NotesDbHelper db = new NotesDbHelper(RuntimeEnvironment.getApplication());
        // A positive row id is expected from a successful insert.
        assertTrue(insert("Groceries", "text of Groceries") > 0);
        // A label that matches no sort still returns every stored note.
        ArrayList<NoteItem> notes = db.queryNotes("no such label");
        assertEquals(1, notes.size());
        assertEquals("Groceries", notes.get(0).name);
        // The row keeps the whole note as JSON in NoteItem.json, and converting it back gives the
        // content.
        NoteF back = new NoteF().convertJsonStringToNoteF(notes.get(0).json);
        assertEquals("text of Groceries", back.content);
    }

    @Test
    public void eachSortLabelOrdersTheNotes() {
        Context c = RuntimeEnvironment.getApplication();
        NotesDbHelper db = new NotesDbHelper(c);
        String[] names = {"a", "b", "c"};
        for (String n : names) insert(n, "");
        // a: added first, edited last, used in the middle
        db.getWritableDatabase().execSQL("UPDATE notestable SET created = id, updated = 10 - id, last_used = (id * 2) % 5");
        assertOrder(db, c.getString(R.string.action_sort_by_added_asc), "a", "b", "c");
        assertOrder(db, c.getString(R.string.action_sort_by_added_dsc), "c", "b", "a");
        assertOrder(db, c.getString(R.string.action_sort_by_edited_asc), "c", "b", "a");
        assertOrder(db, c.getString(R.string.action_sort_by_edited_dsc), "a", "b", "c");
        assertOrder(db, c.getString(R.string.action_sort_by_used_asc), "c", "a", "b");
        assertOrder(db, c.getString(R.string.action_sort_by_used_dsc), "b", "a", "c");
        // Name order is a, b, c, the same as added-ascending here, so this label is checked only
        // for agreeing with that order.
        assertOrder(db, c.getString(R.string.action_sort_by_name), "a", "b", "c");
    }

    static void assertOrder(NotesDbHelper db, String label, String... names) {
        ArrayList<NoteItem> notes = db.queryNotes(label);
        String[] got = new String[notes.size()];
        for (int i = 0; i < got.length; i++) got[i] = notes.get(i).name;
        // The label is the failure message, so a failed assertion names the sort that broke.
        assertArrayEquals(label, names, got);
    }
}
