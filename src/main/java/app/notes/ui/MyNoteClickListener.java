/*
 * Click handler whose onClick takes no action; the popup given is not stored.
 */
package app.notes.ui;

import android.view.View;

public class MyNoteClickListener implements View.OnClickListener {
    public MyNoteClickListener(FilesGalleryPopup popup) { /* no need to store */ }
    @Override
    public void onClick(View v) {
    }
}
