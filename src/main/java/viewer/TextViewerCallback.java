/*
 * TextFileLoader calls this with a success flag and one string, which holds either the file's text
 * or an error message. The FileMenuListener is used only for its activity. That activity both
 * starts the viewer and owns the dialogs.
 */
package viewer;

import com.zaltavex.NotesKeyboard.TextViewActivity;
import com.zaltavex.NotesKeyboard.images.gallery.FileMenuListener;

import java.io.File;

import app.files.TextFileLoader;

/**
 * Shows the text read from a gallery file in TextViewActivity, titled with the file name; a failed
 * read shows the error instead.
 */
public class TextViewerCallback implements TextFileLoader.TextCallback {

    public final FileMenuListener listener;
    public final File file;

    public TextViewerCallback(FileMenuListener listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void onResult(boolean success, String text) {
        if (success) {
            // The title is only the name without the folder, for example "hello.txt".
            TextViewActivity.launch(listener.activity, file.getName(), text);
        } else {
            listener.activity.dialogs.showAlert(text);
        }
    }
}
