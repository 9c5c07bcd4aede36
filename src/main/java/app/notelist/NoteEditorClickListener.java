/*
 * Maps a toolbar action code to a NoteEditorAct operation when its view is tapped: 0 opens the
 * system keyboard picker, 1 copies the editor text, 2 shares it, and any other code saves the
 * note.
 */
package app.notelist;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zaltavex.NotesKeyboard.notes.NoteEditorAct;

public final class NoteEditorClickListener implements View.OnClickListener
{
    public final int action;
    public final NoteEditorAct activity;
    
    public NoteEditorClickListener(final NoteEditorAct noteEditorAct, final int action) {
        this.action = action;
        activity = noteEditorAct;
    }
    
    @Override final public void onClick(final View v)
    {
        switch (action) {
        case 0: {
            InputMethodManager imeManager = (InputMethodManager) activity.getApplicationContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, and then the tap does nothing.
            if (imeManager != null) {
                imeManager.showInputMethodPicker();
            }
            break;
        }
        case 2:
            activity.dialogs.shareText(activity.getEditorText(), "By... Notes keyboard");
            break;
        case 1:
            activity.dialogs.copyToClipboard(activity.getEditorText());
            break;
        default:
            activity.saveNote(false);
        }
    }
}
