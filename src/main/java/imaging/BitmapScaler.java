/*
 * Turns an integer mode into createScaledBitmap's filter flag.
 */
package imaging;

import android.graphics.Bitmap;

/** Bitmap resizing. */
public class BitmapScaler {

    /** A width x height copy of the bitmap; mode 2 smooths it with filtering. */
    public static Bitmap scale(Bitmap bitmap, int width, int height, int mode) {
        // Any mode other than 2, such as 0 or 1, scales without filtering.
        return Bitmap.createScaledBitmap(bitmap, width, height, mode == 2);
    }
}
