/*
 * Routes the breadcrumb adapter's folder selection to the popup. The popup loads the selected
 * holder's file as the folder it shows.
 */
package app.folders;

import app.gallery.SelectedFileHolder;
import app.notes.ui.FilesGalleryPopup;

import com.zaltavex.NotesKeyboard.images.gallery.FolderAdapter;

/**
 * A tap on a folder of the files popup's breadcrumb opens that folder.
 */
public final class FolderClickListener implements FolderAdapter.OnFolderSelectListener {
    public final FilesGalleryPopup popup;

    public FolderClickListener(FilesGalleryPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSelect(SelectedFileHolder folderfile, int position) {
        popup.loadFolder(folderfile.file);
    }
}
