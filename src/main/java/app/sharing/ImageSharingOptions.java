package app.sharing;

import android.content.ClipDescription;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import java.io.File;

/**
 * Which image types the current input field accepts, read from its EditorInfo, and the commit of an
 * image file to that field. The keyboard service builds one for each field.
 */
public class ImageSharingOptions {
    public final InputMethodService service;
    public final EditorInfo editorInfo;
    public boolean gifAllowed;
    public boolean jpegPngAllowed;
    public boolean webpAllowed;

    public ImageSharingOptions(InputMethodService service, EditorInfo editorInfo) {
        this.service = service;
        this.editorInfo = editorInfo;
        for (String type : EditorInfoCompat.getContentMimeTypes(editorInfo)) {
            gifAllowed |= ClipDescription.compareMimeTypes("image/gif", type);
            jpegPngAllowed |= ClipDescription.compareMimeTypes("image/png", type)
                    || ClipDescription.compareMimeTypes("image/jpeg", type);
            webpAllowed |= ClipDescription.compareMimeTypes("image/webp", type);
        }
    }

    /** Whether the field takes this image file, by its type, named as ImageInsertHelper names them. */
    public boolean isSupported(File file) {
        String name = file.getName();
        if (name.endsWith(".gif")) return gifAllowed;
        // Names are matched case-sensitively, so "a.jpeg" or "a.PNG" gives false.
        if (name.endsWith(".jpg") || name.endsWith(".png")) return jpegPngAllowed;
        if (name.endsWith(".webp")) return webpAllowed;
        return false;
    }

    /** Commits the image to the field as the FileProvider's content Uri, readable by the editor. */
    public void share(String fileName, String mimeType, File file) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this provider authority.
        Uri uri = FileProvider.getUriForFile(service, "com.zaltavex.NotesKeyboard.provider", file);
        InputContentInfoCompat content = new InputContentInfoCompat(uri,
                new ClipDescription(fileName, new String[]{mimeType}), null);
        // From API 25, the read grant flag lets the receiving editor open the Uri; below that, no
        // flag is passed.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION : 0;
        InputConnectionCompat.commitContent(service.getCurrentInputConnection(), editorInfo, content, flags, null);
    }
}
