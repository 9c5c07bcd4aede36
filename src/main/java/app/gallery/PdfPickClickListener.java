/*
 * Starts a system content picker limited to PDF documents. The chosen document comes back to the
 * gallery activity's result handler under its pickPdfRequest code.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import java.util.Objects;

public class PdfPickClickListener implements View.OnClickListener {
    public final ImageGalleryAct act;

    public PdfPickClickListener(ImageGalleryAct act) {
        this.act = act;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(act);
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        act.startActivityForResult(intent, act.pickPdfRequest);
    }
}
