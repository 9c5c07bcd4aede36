/*
 * Completion callback for two editors: as an ad-done callback it closes a NoteEditorAct, and as a
 * file-write callback it reports the result for a TextFileEditorForGalleryAct. Each method casts
 * target to one activity type, so which method may be called depends on the constructor used. A
 * successful write with finishOnSave set shows an interstitial ad, and the TextFileSaveCallback
 * given to that ad closes the gallery editor when the ad is done.
 */
package app.notelist;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.notes.NoteEditorAct;
import com.zaltavex.NotesKeyboard.notes.TextFileEditorForGalleryAct;

import app.ads.AdManager;
import app.files.TextFileLoader;

public final class NoteEditorSaveCallback implements AdManager.DoneCallback, TextFileLoader.TextCallback
{
    public final Object target;
    public final boolean finishOnSave;
    
    public NoteEditorSaveCallback(NoteEditorAct noteEditorAct, final boolean finishOnSave) {
        this.target = noteEditorAct;
        this.finishOnSave = finishOnSave;
    }
    
    public NoteEditorSaveCallback(TextFileEditorForGalleryAct textFileEditorForGalleryAct, final boolean finishOnSave) {
        this.target = textFileEditorForGalleryAct;
        this.finishOnSave = finishOnSave;
    }
    
    @Override
    public void onDone()
    {
        // This needs the NoteEditorAct constructor, because the cast depends on it.
        final NoteEditorAct activity = (NoteEditorAct)target;
        if (finishOnSave) activity.finish();
    }
    
    @Override
    public void onResult(final boolean success, final String message)
    {
        final TextFileEditorForGalleryAct activity = (TextFileEditorForGalleryAct) target;
        if (success) {
            // The editor text is read again here rather than passed in, so savedText reflects the
            // editor at callback time.
            activity.savedText = activity.getEditorText();
            // 1 is the value of Toast.LENGTH_LONG.
            activity.dialogs.showToast(activity.getString(R.string.saved), 1);
            if (finishOnSave) {
                // TextFileSaveCallback.onDone finishes the activity when the ad flow ends, so
                // closing waits for the ad.
                activity.adManager.showInterstitialAd(new TextFileSaveCallback(activity, 2));
            }
        } else {
            // String.valueOf turns a null message into "null", so concat never receives null.
            activity.dialogs.toaster.showErrorToast("File Saving Error\n".concat(String.valueOf(message)));
        }
    }
}
