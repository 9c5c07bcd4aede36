package app.gallery;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

/**
 * Offers two ways to create a text file. Handler 0 is set right after the Clipboard label and
 * handler 1 after As Fresh File; keep each pair together.
 */
public class NewFileChooserClickListener implements View.OnClickListener {
    public final ImageGalleryAct act;

    public NewFileChooserClickListener(ImageGalleryAct act) {
        this.act = act;
    }

    @Override
    public void onClick(View view) {
        ImageGalleryAct act = this.act;
        AlertDialog.Builder builder = new AlertDialog.Builder(act.context);
        AlertDialog.Builder params = builder;
        params.setTitle("Text File From");
        params.setIcon(R.mipmap.ic_launcher);
        DialogClickHandler handler = new DialogClickHandler(act, 0);
        params.setPositiveButton("Clipboard", handler);
        DialogClickHandler handler2 = new DialogClickHandler(act, 1);
        params.setNegativeButton("As Fresh File", handler2);
        params.setNeutralButton("Cancel", null);
        builder.create().show();
    }
}
