/*
 * Applies a confirmed rename from a NotesDialogs prompt. The new name goes to both the NoteF and
 * its NoteItem, and the note is re-serialized so item.json carries it. The repository is updated
 * before the list reloads, so the reload sees the new name. A cancel shows its message as an error
 * toast.
 */
package app.notelist;

import com.zaltavex.NotesKeyboard.fast.NoteF;
import com.zaltavex.NotesKeyboard.notes.NotesActionHandler;

import app.dialogs.NotesDialogs;

public class NoteSaveCallback implements NotesDialogs.Callback
{
    public final NotesActionHandler host;
    public final NoteF note;
    public final NoteItem item;
    
    public NoteSaveCallback(NotesActionHandler host, NoteF note, NoteItem item) {
        this.host = host;
        this.note = note;
        this.item = item;
    }
    
    @Override
    public void onConfirm(String newName, String newText) {
        note.name = newName;
        item.name = newName;
        item.json = note.toJsonString();
        host.activity.noteRepo.updateNote(item);
        host.activity.reloadNotes();
    }
    
    @Override
    public void onCancel(String message) {
        host.activity.uiHelper.toaster.showErrorToast(message);
    }
}
