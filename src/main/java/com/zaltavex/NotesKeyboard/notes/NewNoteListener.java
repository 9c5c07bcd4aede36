/*
 * Handles the new-note dialog's confirm. It builds a NoteF from the entered text, the activity's
 * sharedText and a current timestamp, then inserts it through the activity's NotesDbHelper. On
 * success it reloads the list, looks the row up again and opens it in NoteEditorAct. Cancel does
 * nothing.
 */
package com.zaltavex.NotesKeyboard.notes;

import android.content.Intent;

import com.zaltavex.NotesKeyboard.fast.NoteF;

import app.dialogs.NotesDialogs;
import app.notelist.NoteItem;

// CREATE NEW NOTE
public class NewNoteListener implements NotesDialogs.Callback {
    public final DbNotesAct activity;

    public NewNoteListener(DbNotesAct activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String text, String content) {
        // New note with default values
        NoteF note = new NoteF(text, activity.sharedText, "user", "private", activity.uiHelper.getTimestampLong());
        // Inserting note into the database
        activity.noteRepo.insertNote(note, new NotesDbHelper.NoteDbListener() {
            @Override
            public void onInserted(long id, boolean success) {
                // success is false when the insert returned -1, and that case shows nothing,
                // unlike onError.
                if (success) {
                    // Insert to DB was successful
                    activity.reloadNotes();
                    NoteItem dbNote = activity.noteRepo.getNoteByCreated(note.updated);
                    // If no row's created value equals note.updated, no editor opens.
                    if (dbNote == null) {
                        return;
                    }

                    Intent intent = new Intent(activity.context, NoteEditorAct.class);
                    intent.putExtra("dbNote", dbNote);
                    activity.startActivity(intent);

                }
            }

            @Override
            public void onError(String error) {
                activity.uiHelper.showAlert(error);
            }
        });
    }

    @Override
    public void onCancel(String s) {

    }
}
