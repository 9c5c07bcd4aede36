/*
 * Opens a dialog asking where a new text file's content comes from, with a clipboard button, a
 * fresh-file button and a cancel button.
 */
package app.gallery;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

public class NewFileChooserClickListener implements View.OnClickListener {
    public final ImageGalleryAct act;

    public NewFileChooserClickListener(ImageGalleryAct act) {
        this.act = act;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act.context);
        builder.setTitle("Text File From");
        builder.setIcon(R.mipmap.ic_launcher);
        // The button choice travels as the handler's mode: 0 for clipboard, 1 for a fresh file.
        // Cancel has no listener, so it only closes the dialog.
        DialogClickHandler handler = new DialogClickHandler(act, 0);
        builder.setPositiveButton("Clipboard", handler);
        DialogClickHandler handler2 = new DialogClickHandler(act, 1);
        builder.setNegativeButton("As Fresh File", handler2);
        builder.setNeutralButton("Cancel", null);
        builder.create().show();
    }
}
