/*
 * Owns the SQLite database notesdb, whose onCreate builds one table, notestable. Each note is a
 * row holding a json copy of the NoteF plus name, category, counters and timestamps. insertNote
 * adds a row and reports through NoteDbListener, and queryNotes lists every row in a chosen order.
 * updateNote rewrites a row from its json, and getNoteByCreated finds one by its created value.
 * Readers map columns by position, so they depend on the column order in onCreate.
 */
package com.zaltavex.NotesKeyboard.notes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

import app.dialogs.NotesDialogs;
import app.notelist.NoteItem;

import java.util.ArrayList;

// Notes database helper
public class NotesDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "notesdb";
    /**
     * Raising this number makes SQLite call onUpgrade, which discards all notes.
     */
    public static final int DATABASE_VERSION = 2;
    public final NotesDialogs utils;
    public Context context;

    public NotesDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        utils = new NotesDialogs(context);
    }

    // INSERT INTO DATA-BASE
    public void insertNote(NoteF note, NoteDbListener listener) {
        ContentValues values = new ContentValues();
        values.put("name", note.name);
        // Each of the three timestamps is read by its own getTimestampLong call.
        values.put("created", utils.getTimestampLong());
        values.put("priority", 10);
        values.put("cat", note.cat);
        values.put("used", 0);
        values.put("json", new NoteF().convertNoteFToJsonString(note));
        values.put("last_used", utils.getTimestampLong());
        values.put("updated", utils.getTimestampLong());

        if (getWritableDatabase() == null) {
            utils.showAlert("dbase==null");
            listener.onError("Data base error");
        }
        try {
            long newRowId = getWritableDatabase().insert("notestable", null, values);
            // insert returns -1 on failure, so in that case success is false and the id is -1.
            listener.onInserted(newRowId, newRowId != -1);
        } catch (Exception e) {
            listener.onError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order is id 0, name 1, created 2, cat 3, used 4, json 5, priority 6, last_used 7,
        // updated 8.
        db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s ( %s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT , %s INTEGER, %s TEXT, %s INTEGER, %s TEXT , %s INTEGER , %s INTEGER , %s INTEGER )",
                "notestable", "id", "name", "created", "cat", "used", "json", "priority", "last_used","updated"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps nothing: the tables are dropped and recreated empty, whatever the old
        // and new versions are.
        db.execSQL("DROP TABLE IF EXISTS notestable");
        db.execSQL("DROP TABLE IF EXISTS multi_dikr_table");
        db.execSQL("DROP TABLE IF EXISTS projects_table");
        onCreate(db);
    }

    // READ from db
    public ArrayList<NoteItem> queryNotes(String sortOrder) {
        SQLiteDatabase db;
        String query;
        // sortOrder is matched against the localized sort menu labels. For example, the by-name
        // label gives ORDER BY name, and any unmatched text falls back to newest created first.
        if (sortOrder.equals(context.getString(R.string.action_sort_by_added_dsc))) query = "created DESC";
        else if (sortOrder.equals(context.getString(R.string.action_sort_by_added_asc))) query = "created";
        else if (sortOrder.equals(context.getString(R.string.action_sort_by_edited_asc))) query = "updated";
        else if (sortOrder.equals(context.getString(R.string.action_sort_by_edited_dsc))) query = "updated DESC";
        else if (sortOrder.equals(context.getString(R.string.action_sort_by_used_asc))) query = "last_used";
        else if (sortOrder.equals(context.getString(R.string.action_sort_by_used_dsc))) query = "last_used DESC";
        else if (sortOrder.equals(context.getString(R.string.action_sort_by_name))) query = "name";
        else query = "created DESC";

        ArrayList<NoteItem> notesList = new ArrayList<>();
        db = getReadableDatabase();
        Cursor cursor = db.query("notestable", null, null, null, null, null, query);
        cursor.getCount();
        // An empty table makes moveToFirst return false, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                NoteItem item = new NoteItem();
                item.id = cursor.getInt(0);
                item.name = cursor.getString(1);
                cursor.getLong(2); // skip created
                cursor.getString(3); // skip cat
                // By index, sortOrder reads used, createdAt reads priority, updatedAt reads
                // last_used and lastOpened reads updated.
                item.sortOrder = cursor.getLong(4); // usageCount
                item.json = cursor.getString(5);
                item.createdAt = cursor.getLong(6);
                item.updatedAt = cursor.getLong(7);
                item.lastOpened = cursor.getLong(8);
                notesList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return notesList;
    }

    // UPDATE note.
    public boolean updateNote(NoteItem noteItem) {
        int update;
        ContentValues values = new ContentValues();
        // name, updated and cat are taken from the parsed json, while the json itself is stored
        // unchanged.
        NoteF note = (new NoteF()).convertJsonStringToNoteF(noteItem.json);
        values.put("name", note.name);
        values.put("updated", note.updated);
        values.put("cat", note.cat);
        values.put("json", noteItem.json);
        // These three mirror queryNotes: createdAt came from priority, sortOrder from used and
        // updatedAt from last_used, so each value goes back to the column it was read from.
        values.put("priority", noteItem.createdAt);
        values.put("used", noteItem.sortOrder);
        values.put("last_used", noteItem.updatedAt);
        update = getWritableDatabase().update("notestable", values, "id = " + (int) noteItem.id, null);
        Log.i("notesDev :", "update = " + update);
        // The database is closed after each update, and the next getWritableDatabase or
        // getReadableDatabase call opens it again.
        getWritableDatabase().close();
        return update != -1;
    }

    // get Note by created Timestamp.
    public NoteItem getNoteByCreated(long timestamp) {
        // Only an exact match on created is found, and if several rows share it, the first row
        // returned is used.
        String query = "SELECT * FROM notestable WHERE created = " + timestamp;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            NoteItem item = new NoteItem();
            item.id = cursor.getInt(0);
            item.name = cursor.getString(1);
            cursor.getLong(2); // skip created
            cursor.getString(3); // skip cat
            item.sortOrder = cursor.getLong(4); // usageCount
            item.json = cursor.getString(5);
            item.createdAt = cursor.getLong(6);
            item.updatedAt = cursor.getLong(7);
            item.lastOpened = cursor.getLong(8);
            cursor.close();
            return item;
        }

        cursor.close();
        return null;
    }

    // DATABASE LISTENER
    public interface NoteDbListener {
        void onInserted(long id, boolean success);

        void onError(String message);
    }

}
