/*
 * Long-pressing a note row opens a list dialog offering to copy or share the note's content,
 * rename it, duplicate it or delete it. One click listener resolves the chosen label. Copy and
 * share use the dialog helper held by the adapter. Rename, duplicate and delete reach DbNotesAct
 * by casting the adapter's listener to NotesActionHandler. A successful duplicate or delete ends
 * by reloading the notes list.
 */
package com.zaltavex.NotesKeyboard.notes;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

import app.notelist.NoteItem;
import app.notelist.NoteSaveCallback;

// LONG CLICK
public class NoteLongClickListener implements View.OnLongClickListener {
    public final NoteF note;
    /**
     * noteItem is the stored row: its id picks the row to delete, and toNote gives the NoteF used
     * for rename and copy. note supplies the title and the content that is copied or shared.
     */
    public final NoteItem noteItem;
    public final int position;
    public final NotesAdapter adapter;

    public NoteLongClickListener(NotesAdapter adapter, NoteF note, NoteItem noteItem, int position) {
        this.adapter = adapter;
        this.note = note;
        this.noteItem = noteItem;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        final String copy = adapter.context.getString(R.string.copy_cont);
        final String share = adapter.context.getString(R.string.share_cont);
        final String rename = adapter.context.getString(R.string.rename_note);
        final String copyNote = adapter.context.getString(R.string.make_copy);
        final String delete = adapter.context.getString(R.string.del_note);
        // Choices are matched by label text, not index. The delete label carries the note name, so
        // it is tested with contains; copy and share, tested before it, use equals so that a name
        // holding their text still deletes.
        final String[] labels = new String[]{copy, share, rename, copyNote, "-----------", delete + "  ✂ " + note.name};
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setIcon(R.drawable.note_3);
        builder.setTitle(note.name);
        // which is the index into labels, the same array given to setItems below.
        DialogInterface.OnClickListener clickListener = (dialog, which) -> {
// Copy note content to clipboard
            if (labels[which].equals(copy)) {
                adapter.utils.copyToClipboard(note.content);
                adapter.utils.showToast(adapter.utils.getStringRes(R.string.ready2paste), 1);
            }
// Share note content
            else if (labels[which].equals(share)) {
                adapter.utils.shareText(note.content, "");
                adapter.utils.showToast(adapter.utils.getStringRes(R.string.loading), 1);
            }
// Delete selected note
            else if (labels[which].contains(delete)) {
                AlertDialog.Builder deleteAlert = new AlertDialog.Builder(adapter.context);
                deleteAlert.setMessage(note.name);
                deleteAlert.setTitle(R.string.delete_sure);
                deleteAlert.setPositiveButton(adapter.context.getString(R.string.delete) + " ✂", (dialog1, which1) -> {
// delete note
                    NotesActionHandler handler = (NotesActionHandler) adapter.listener;
                    // delete returns the number of rows removed, so 1 means the row with this id
                    // existed and is gone.
                    boolean deleted = handler.activity.noteRepo.getWritableDatabase()
                            .delete("notestable", "id = " + noteItem.id, null) == 1;
                    DbNotesAct activity = handler.activity;
                    if (deleted) {
                        activity.uiHelper.showAlert("Note Deleted !!");
                        activity.reloadNotes();
                    } else {
                        activity.uiHelper.showAlert("Note Delete Failed !!");
                    }
                });
                deleteAlert.create().show();
            }
// rename note
            else if (labels[which].contains(adapter.utils.getStringRes(R.string.rename_note))) {
                NotesActionHandler handler = (NotesActionHandler) adapter.listener;
                NoteF current = noteItem.toNote();
                handler.activity.uiHelper.showInputDialog(current.name, "enter new name", "Enter new name..",
                        new NoteSaveCallback(handler, current, noteItem));
            }
// make a copy of note
            else if (labels[which].contains(adapter.context.getString(R.string.make_copy))) {
                NotesActionHandler handler = (NotesActionHandler) adapter.listener;
                NoteF noteCopy = noteItem.toNote();
                // For example, a note named Shopping is duplicated as Shopping_copy.
                noteCopy.name = noteCopy.name + "_copy";
                NotesDbHelper dbHelper = handler.activity.noteRepo;
                // A zero updated time is replaced with the current time so the copy's created,
                // last_used and updated columns are not zero.
                if (noteCopy.updated == 0L) {
                    noteCopy.updated = dbHelper.utils.getTimestampLong();
                }
                // These are the same columns insertNote writes, but all three timestamps take the
                // source note's updated time rather than fresh ones.
                ContentValues values = new ContentValues();
                values.put("name", noteCopy.name);
                values.put("created", noteCopy.updated);
                values.put("priority", 10);
                values.put("cat", noteCopy.cat);
                values.put("used", 0);
                // The json column carries the full NoteF, including the _copy name.
                values.put("json", new NoteF().convertNoteFToJsonString(noteCopy));
                values.put("last_used", noteCopy.updated);
                values.put("updated", noteCopy.updated);
                boolean inserted = true;
                if (dbHelper.getWritableDatabase() == null) {
                    dbHelper.utils.showAlert("dbase==null");
                    inserted = false;
                } else {
                    try {
                        // insert returns -1 when the row could not be added.
                        if (dbHelper.getWritableDatabase().insert("notestable", null, values) == -1L) {
                            inserted = false;
                        }
                    } catch (Exception e) {
                        Log.i("notesDev :", e.getLocalizedMessage());
                        inserted = false;
                    }
                }
                DbNotesAct activity = handler.activity;
                if (inserted) {
                    activity.uiHelper.showAlert(noteCopy.name + " = Created");
                    activity.reloadNotes();
                    // Returning here skips the failure alert below.
                    return;
                }
                activity.uiHelper.showAlert("Can't copy");
            }
        };
        builder.setItems(labels, clickListener);
        AlertDialog optionsDialog = builder.create();
        optionsDialog.show();
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
