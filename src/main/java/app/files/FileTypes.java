/*
 * Classifies files by a case-insensitive name suffix only, never by their contents. "PHOTO.JPG"
 * counts as an image, and so would a folder named "x.png".
 */
package app.files;

import java.io.File;

/** File kinds, told by the name's extension. */
public class FileTypes {
    static final String[] IMAGES = {".jpg", ".jpeg", ".png", ".bmp", ".gif", ".webp"};

    public static boolean isImage(File file) {
        String name = file.getName().toLowerCase();
        for (String ext : IMAGES) {
            if (name.endsWith(ext)) return true;
        }
        return false;
    }

    /** A text file, which the app can show, edit and insert. */
    public static boolean isDocument(File file) {
        return file.getName().toLowerCase().endsWith(".txt");
    }
}
