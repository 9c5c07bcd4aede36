/*
 * ProcessTask bundles the views to search, an output path and an owner. execute crops on the
 * caller's thread from the first CropImageView in list order. It then starts a plain Thread that
 * only writes the result as a JPEG at quality 100. The stored callback is never called here, so
 * the owner hears nothing of success or failure.
 */
package processing;

import android.graphics.Bitmap;
import android.view.View;

import com.canhub.cropper.CropImageView;

import java.io.FileOutputStream;
import java.util.ArrayList;

/** Writes the image of a crop view to a file off the main thread. */
public class ImageProcessor {
    public static ImageProcessor instance;

    /** The owner of a task. */
    public interface ProcessCallback {
    }

    public static class ProcessTask {
        public final ArrayList<View> views;
        public final String outPath;
        public final ProcessCallback callback;

        public ProcessTask(ArrayList<View> views, String outPath, ProcessCallback callback) {
            this.views = views;
            this.outPath = outPath;
            this.callback = callback;
        }

        /** Takes the cropped bitmap of the first crop view now, and writes it as a JPEG in the background. */
        public void execute() {
            // This stays null when no view is a CropImageView or when the crop returns null. In
            // either case the thread returns without touching outPath.
            Bitmap bitmap = null;
            for (View view : views) {
                if (view instanceof CropImageView) {
                    // The crop happens before the thread starts, so the view is only read on the
                    // calling thread.
                    bitmap = ((CropImageView) view).getCroppedImage();
                    break;
                }
            }
            // It is copied into a final local so the lambda can capture it.
            final Bitmap image = bitmap;
            new Thread(() -> {
                if (image == null) return;
                // try-with-resources closes the stream even if compress throws. An existing file
                // at outPath is truncated first.
                try (FileOutputStream out = new FileOutputStream(outPath)) {
                    // The boolean result of compress is ignored, so a failed encode leaves a
                    // partial or empty file without notice.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (Exception e) {
                    // Nothing is written; the owner gets no report.
                }
            }).start();
        }
    }
}
