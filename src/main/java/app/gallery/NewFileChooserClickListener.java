package app.gallery;

import android.view.View;

import androidx.appcompat.app.AlertController;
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
        int i = ImageGalleryAct.DEFAULT_INDEX;
        AlertDialog.Builder builder = new AlertDialog.Builder(act.context);
        AlertController.AlertParams params = builder.a;
        params.e = "Text File From";
        params.c = R.mipmap.ic_launcher;
        DialogClickHandler handler = new DialogClickHandler(act, 0);
        params.h = "Clipboard";
        params.i = handler;
        DialogClickHandler handler2 = new DialogClickHandler(act, 1);
        params.j = "As Fresh File";
        params.k = handler2;
        params.l = "Cancel";
        params.m = null;
        builder.a().show();
    }
}
