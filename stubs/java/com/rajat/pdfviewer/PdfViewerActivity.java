/* Stand-in for Pdf-Viewer's PdfViewerActivity (com.rajat.pdfviewer): the served Pdf-Viewer (2.1.1)
   needs Material, Compose and AndroidX past the pins; see the README. Its Kotlin companion holds the
   "PDF from a path" flag. */
package com.rajat.pdfviewer;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import kotlin.Unit;

/** Shows the pages of the PDF named by the "pdf_file_url" extra, one under another. */
public class PdfViewerActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    private static boolean isPDFFromPath;

    public static final class Companion {
        public boolean isPDFFromPath() {
            return PdfViewerActivity.isPDFFromPath;
        }

        public void setPDFFromPath(boolean fromPath) {
            PdfViewerActivity.isPDFFromPath = fromPath;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("pdf_file_title"));
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pages);
        setContentView(scroll);
        String path = getIntent().getStringExtra("pdf_file_url");
        if (path == null) return;
        // Every page is rendered synchronously here, in order, until one gives null, and the flag
        // is not read; Pdf-Viewer's activity shows pages in a scrolling list as they come into
        // view and can also load remote URLs.
        PdfRendererCore renderer = new PdfRendererCore(this, new File(path), PdfQuality.NORMAL);
        for (int i = 0; ; i++) {
            final boolean[] drawn = {false};
            renderer.renderPage(i, (bitmap, pageNo) -> {
                if (bitmap != null) {
                    ImageView page = new ImageView(this);
                    page.setAdjustViewBounds(true);
                    page.setImageBitmap(bitmap);
                    pages.addView(page);
                    drawn[0] = true;
                }
                return Unit.INSTANCE;
            });
            if (!drawn[0]) break;
        }
    }
}
