/* Stand-in for Pdf-Viewer's PdfRendererCore (com.rajat.pdfviewer), which the served Pdf-Viewer
   can't provide here; see the README. */
package com.rajat.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Renders the pages of one PDF file into bitmaps. */
public class PdfRendererCore {
    public final File file;
    public final PdfQuality quality;

    public PdfRendererCore(Context context, File file, PdfQuality quality) {
        this.file = file;
        this.quality = quality;
    }

    /** Calls back with the page's bitmap, or with null when the page can't be rendered. */
    public void renderPage(int pageNo, Function2<Bitmap, Integer, Unit> onBitmapReady) {
        Bitmap bitmap = null;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd);
             PdfRenderer.Page page = renderer.openPage(pageNo)) {
            bitmap = Bitmap.createBitmap(page.getWidth() * quality.ratio, page.getHeight() * quality.ratio, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        } catch (Exception | LinkageError e) {
            bitmap = null;
        }
        onBitmapReady.invoke(bitmap, pageNo);
    }
}
