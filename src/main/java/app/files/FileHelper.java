/*
 * Keeps the app's folders under its private files directory and offers small helpers around them.
 * Every folder getter goes through dir, which creates a missing folder, so callers can write into
 * a returned folder at once. The staging and temp folders hold short-lived files that cleanUp
 * empties. writeText reports through a WriteCallback on the caller's thread before it returns.
 */
package app.files;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * The app's file storage: the gallery root, the camera and scratch files, and the staging folder
 * that received shares wait in until the user picks a folder.
 */
public class FileHelper {

    public interface WriteCallback {
        void onResult(boolean success, String message);
    }

    /** The gallery root, filesDir/images/gallery; it is created when missing. */
    public static File getRootFolder(Context context) {
        return dir(context, "images/gallery");
    }

    /** The staging folder for files received together, moved into a gallery folder later. */
    public static File getCopyFolder(Context context) {
        return dir(context, "images/copy");
    }

    public static void ensureDirs(Context context) {
        getRootFolder(context);
        getCopyFolder(context);
        dir(context, "images/temp");
    }

    /** A path for the camera's capture, under the FileProvider's files path. */
    public static File newCameraFile(Context context) {
        // The name is fixed, so each capture overwrites the previous one.
        return new File(dir(context, "images/camera"), "camera.jpg");
    }

    /** A scratch file in the temp folder, emptied by cleanUp. */
    public static File newTempFile(Context context) {
        // nanoTime keeps names distinct within the process; the name has no extension.
        return new File(dir(context, "images/temp"), "temp_" + System.nanoTime());
    }

    /** The extension without the dot, from the type of a content Uri or the name of a file Uri. */
    public static String getExtension(Context context, Uri uri) {
        if (Objects.equals(uri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
            // A content Uri's extension comes from its MIME type, so "image/png" gives "png". An
            // unknown type gives null.
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        }
        // Any other Uri uses the extension of its path, so "/x/a.jpg" gives "jpg".
        return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
    }

    /** Empties the staging folder and the temp folder. */
    public static void cleanUp(Context context) {
        for (File folder : new File[]{getCopyFolder(context), dir(context, "images/temp")}) {
            File[] files = folder.listFiles();
            // listFiles returns null when the folder can't be read. Only entries directly inside
            // the folder are deleted.
            if (files == null) continue;
            for (File f : files) f.delete();
        }
    }

    /**
     * Writes text to a new file dir/name; an existing file is left as it is and reported.
     */
    public static void writeText(File dir, String name, String text, WriteCallback callback) {
        File file = new File(dir, name);
        // Checking first means an existing file is never overwritten.
        if (file.exists()) {
            callback.onResult(false, "A file named " + name + " already exists");
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // String.valueOf turns a null message into "null", so the callback never gets null.
            callback.onResult(false, String.valueOf(e.getMessage()));
            return;
        }
        callback.onResult(true, name);
    }

    static File dir(Context context, String path) {
        File f = new File(context.getFilesDir(), path);
        if (!f.exists()) f.mkdirs();
        return f;
    }
}
