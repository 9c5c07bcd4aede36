/*
 * Maps a toolbar action code to a TextFileEditorForGalleryAct operation when its view is tapped.
 * The save case writes the editor text to the activity's file through TextFileLoader and reports
 * the outcome with a NoteEditorSaveCallback built on the gallery editor.
 */
package app.notelist;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zaltavex.NotesKeyboard.notes.TextFileEditorForGalleryAct;

import app.files.TextFileLoader;

public final class TextFileEditorClickListener implements View.OnClickListener
{
    public final int action;
    public final TextFileEditorForGalleryAct activity;
    
    public TextFileEditorClickListener(final TextFileEditorForGalleryAct textFileEditorForGalleryAct, final int action) {
        this.action = action;
        activity = textFileEditorForGalleryAct;
    }
    
    @Override public final void onClick(final View v)
    {
        // Codes 0, 1 and 2 match NoteEditorClickListener. Any other value writes the editor text
        // to file.
        switch (action) {
        case 0: {
            InputMethodManager imeManager = (InputMethodManager) activity.getApplicationContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // No picker is shown if the service lookup returns null.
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
        default: {
            // finishOnSave is false, so a successful write only updates savedText and shows the
            // saved toast, and the editor stays open with no ad.
            TextFileLoader.writeText(activity.file, activity.getEditorText(), new NoteEditorSaveCallback(activity, false));
        }
        }
    }
}
