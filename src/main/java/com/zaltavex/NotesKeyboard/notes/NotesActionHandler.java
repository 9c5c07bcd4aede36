/*
 * Holds the DbNotesAct that adapter listeners reach after casting the adapter's listener.
 */
package com.zaltavex.NotesKeyboard.notes;

// NOTE ACTION LISTENER
public class NotesActionHandler implements NotesAdapter.NoteActionListener {

    public final DbNotesAct activity;

    public NotesActionHandler(DbNotesAct activity) {
        this.activity = activity;
    }
}
