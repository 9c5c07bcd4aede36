/*
 * Shares an image file through ImageSharingOptions, taking the MIME type from the end of the file
 * name, and reports the outcome to a callback.
 */
package app.notes.ui;

import android.util.Log;
import android.view.inputmethod.InputConnection;

import app.dialogs.ToastHelper;
import app.sharing.ImageSharingOptions;

import java.io.File;

public class ImageInsertHelper {

    /**
     * The callback gets false when the file does not exist or no type matched, and true once the
     * image is shared.
     */
    public static void insertImage(
            File imgFile,
            ImageSharingOptions sharingOptions,
            ToastHelper toast,
            InputConnection inputConnection,
            ResultCallback resultCallback) {

        if (!imgFile.exists()) {
            resultCallback.onResult(false, "\ud83d\ude12This image may be deleted");
            return;
        }

        Log.d("NotesService :", imgFile.getName());

        // Suffix tests are case-sensitive and need no dot: "a.gif" and any name ending in "0" go
        // out as image/gif when GIFs are allowed, while "A.GIF" matches none of the tests.
        if ((imgFile.getName().endsWith("gif") && sharingOptions.gifAllowed)
                || (imgFile.getName().endsWith("0") && sharingOptions.gifAllowed)) {
            sharingOptions.share(imgFile.getName(), "image/gif", imgFile);
        } else if ((imgFile.getName().endsWith("jpg") || imgFile.getName().endsWith("png"))
                && sharingOptions.jpegPngAllowed) {
            // For example "cat.png" with jpegPngAllowed is sent as image/png, because only names
            // ending in "jpg" get image/jpeg.
            sharingOptions.share(imgFile.getName(), imgFile.getName().endsWith("jpg") ? "image/jpeg" : "image/png", imgFile);
        } else if (imgFile.getName().endsWith("webp") && sharingOptions.webpAllowed) {
            sharingOptions.share(imgFile.getName(), "image/webp", imgFile);
        } else {
            resultCallback.onResult(false, "Something went wrong !!!");
            return;
        }

        // Reached only after one share call. Each type checks its own flag, so a GIF with
        // gifAllowed false falls through to the later tests and fails there.
        resultCallback.onResult(true, "success");
    }

    public interface ResultCallback {
        void onResult(boolean success, String msg);
    }
}
