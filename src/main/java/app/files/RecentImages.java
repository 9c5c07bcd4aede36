/*
 * Every change reads the whole stored JSON array into a list, changes the list, and writes it
 * back. NoteF converts between the list and the JSON string.
 */
package app.files;

import com.zaltavex.NotesKeyboard.fast.NoteF;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.AppPrefs;

/**
 * The list of recently used images, newest first, kept as a JSON array of paths in AppPrefs
 * "RecentImageFilePaths".
 */
public class RecentImages {

    /**
     * Puts file at the front of the list (moving it if listed). With replaced given (a rename), file
     * replaces it, and only when replaced was listed.
     */
    public static void remember(AppPrefs prefs, File file, File replaced) {
        ArrayList<String> paths = read(prefs);
        // Removing first keeps each path listed once. Example: [b, a] with a gives [a, b]. A
        // rename of a to c, remember(c, a), gives [c, b]. If a is not listed, nothing is stored.
        paths.remove(file.getAbsolutePath());
        if (replaced != null && !paths.remove(replaced.getAbsolutePath())) return;
        paths.add(0, file.getAbsolutePath());
        prefs.setRecentImagePaths(new NoteF().convertStrArrayToJsonString(paths));
    }

    public static void forget(AppPrefs prefs, File file) {
        ArrayList<String> paths = read(prefs);
        if (paths.remove(file.getAbsolutePath())) {
            prefs.setRecentImagePaths(new NoteF().convertStrArrayToJsonString(paths));
        }
    }

    /** The listed files that still exist, newest first. */
    public static List<File> getRecentFiles(AppPrefs prefs) {
        List<File> files = new ArrayList<>();
        for (String path : read(prefs)) {
            File f = new File(path);
            // Missing files are skipped here but stay in the stored list.
            if (f.exists()) files.add(f);
        }
        return files;
    }

    static ArrayList<String> read(AppPrefs prefs) {
        return new NoteF().convertJsonToStrArray(prefs.getRecentImagePaths());
    }
}
