/*
 * Synchronous UTF-8 text file input and output. Both methods run on the caller's thread and call
 * the callback once before returning. They report success false with a message when the file is
 * absent or is a folder, or when the read or write throws.
 */
package app.files;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes the text of a file and reports the result to a callback. A missing file
 * reports failure, and nothing is created.
 */
public class TextFileLoader {

    public interface TextCallback {
        void onResult(boolean success, String text);
    }

    /** Reports (true, the file's text) or (false, the error). */
    public static void load(File file, TextCallback callback) {
        boolean success = false;
        String text;
        // isFile is false for folders too, so a folder also gives "File not found".
        if (file == null || !file.isFile()) {
            text = "File not found";
        } else {
            try {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                success = true;
            } catch (Exception e) {
                text = String.valueOf(e.getMessage());
            }
        }
        callback.onResult(success, text);
    }

    /** Replaces the text of an existing file and reports (true, its name) or (false, the error). */
    public static void writeText(File file, String text, TextCallback callback) {
        boolean success = false;
        String message;
        if (file == null || !file.isFile()) {
            message = "File not found";
        } else {
            // FileOutputStream without append truncates the file, so the new text replaces the old
            // entirely. Null text leaves the file empty.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
                success = true;
                message = file.getName();
            } catch (Exception e) {
                message = String.valueOf(e.getMessage());
            }
        }
        callback.onResult(success, message);
    }
}
