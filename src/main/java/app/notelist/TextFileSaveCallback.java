/*
 * Callback for the gallery text editor with two roles: when an ad is done it closes the activity,
 * and when file text arrives it syncs the editor according to action. With action 0 it only
 * records the current editor text as saved. Any other action loads the returned text into the
 * editor.
 */
package app.notelist;

import com.zaltavex.NotesKeyboard.notes.TextFileEditorForGalleryAct;

import app.ads.AdManager;
import app.files.TextFileLoader;

public final class TextFileSaveCallback implements TextFileLoader.TextCallback, AdManager.DoneCallback
{
    public final int action;
    public final TextFileEditorForGalleryAct activity;
    
    public TextFileSaveCallback(TextFileEditorForGalleryAct textFileEditorForGalleryAct, final int action) {
        this.action = action;
        activity = textFileEditorForGalleryAct;
    }
    
    @Override
    final public void onDone() {
        activity.finish();
    }

    @Override
    public void onResult(final boolean success, final String text) {
        switch (action) {
            case 0: {
                // For action 0 success is not checked.
                activity.savedText = activity.getEditorText();
                break;
            }
            default: {
                if (success) {
                    activity.savedText = text;
                    // A null text on success counts as an empty file, so savedText never ends up
                    // null and setSelection gets 0.
                    if (text == null) {
                        activity.savedText = "";
                    }
                    activity.editText.setText(activity.savedText);
                    // This places the cursor after the last character.
                    activity.editText.setSelection(activity.savedText.length());
                } else {
                    // On failure savedText is left unchanged and the editor shows whatever text
                    // came back.
                    activity.editText.setText(text);
                }
            }
            }
    }
}
