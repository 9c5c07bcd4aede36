/*
 * Handles taps and long presses on a FilesGalleryPopup's gallery entries by file kind. A tap opens
 * a folder through loadFolder, inserts a supported image into the current input, loads a document
 * through TextFileLoader, or shows an alert for a PDF; other files do nothing. A long press shows
 * an options alert for folders and images, or loads a document with a different
 * FileOptionsCallback mode.
 */
package app.notes.ui;

import com.github.chrisbanes.photoview.PhotoView;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAdapter;

import app.files.FileTypes;
import app.files.TextFileLoader;
import app.insert.InsertOptions;

import java.io.File;

/**
 * Listener for ImageGalleryAdapter items.
 */
public class GalleryItemListener
        implements ImageGalleryAdapter.ImageItemCallback {

    public final FilesGalleryPopup popup;

    public GalleryItemListener(FilesGalleryPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(File file, int position, PhotoView imageView) {
        // Folders are checked first, so a directory is always navigated into whatever its name
        // looks like.
        if (file.isDirectory()) {
            popup.loadFolder(file);
            return;
        }

        if (FileTypes.isImage(file)) {

            // The controller's sharingOptions decide whether the image goes straight into the
            // editor. Otherwise an alert offers to open the file's location through
            // FileActionRunnable mode 0.
            if (popup.controller.sharingOptions.isSupported(file)) {
                ImageInsertHelper.insertImage(file, popup.controller.sharingOptions,
                        popup.host, popup.controller.inputConnection, InsertOptions.DEFAULT);
            } else {
                popup.controller.showAlert(
                        "Editor not supports Image",
                        "current editor not supports the image, so you can share it to out from File manager.",
                        "Open file location",
                        new FileActionRunnable(this, file, 0),
                        null,
                        null,
                        "Okay",
                        null
                );

            }

            return;
        }

        else if (FileTypes.isDocument(file)) {
            // Mode 0 marks a tap; the long-press path passes mode 1 for the same loader.
            TextFileLoader.load(file, new FileOptionsCallback(this, file, 0));
            return;
        }

        else
        {
            String[] pdf=new String[]{".Pdf",".PDF",".pdf"};
            boolean isPdf = false;
            // A missing file is never treated as a PDF. The name is lowercased before the
            // extension check, so names ending in .PDF or .Pdf also match.
            if (file.exists()) {
                String name = file.getName().toLowerCase();
                for (String extension : pdf) {
                    if (name.endsWith(extension)) {
                        isPdf = true;
                        break;
                    }
                }
            }

            if (isPdf)
            {
                popup.controller.showAlert("Could not insert Pdf","We will work to extract images from pdf file, and possibly insert to the editor, Hoping to make it soon... thanks","Okay",null,null,null,null,null);
            }
        }
    }

    @Override
    public void onItemLongClick(File file, int position) {
        // Folders get Locate through FileActionRunnable mode 1 and Okay with a no-op. Images get
        // Locate through OpenImageRunnable and an extra FileActionRunnable mode 2 action.
        if (file.isDirectory()) {
            // Folder options like delete, rename, etc.
            popup.controller.showAlert("Folder Options : "+file.getName(), "If you want delete or rename, then 'Locate..' and long press on it","Locate Containing Folder",new FileActionRunnable(this, file, 1),
                    "Okay", NoOpRunnable.NO_OP,"",null);
        } else if (FileTypes.isImage(file)) {
            // Image options like delete, rename, etc.
            popup.controller.showAlert("Image Options : "+file.getName(), "If you want delete or rename, then 'Locate..' and long press on it","Locate Containing Folder",new OpenImageRunnable(this, file, 0), "Okay", NoOpRunnable.NO_OP, "Add to Recent Images", new FileActionRunnable(this, file, 2));

        } else if (FileTypes.isDocument(file)) {
            TextFileLoader.load(file, new FileOptionsCallback(this, file, 1));
        }

    }

    /**
     * Share requests on gallery entries are ignored here.
     */
    @Override
    public void onItemShare(File file, int position) {
    }
}
