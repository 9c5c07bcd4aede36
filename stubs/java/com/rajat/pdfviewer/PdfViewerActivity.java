/* Stand-in for Pdf-Viewer's PdfViewerActivity (com.rajat.pdfviewer): the served Pdf-Viewer (2.1.1)
   needs Material, Compose and AndroidX past the pins; see the README. Shrunk names kept as called:
   a_2 is its companion, R the companion instance, P the "PDF from a path" flag. */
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
    public static final a_2 R = new a_2();
    public static boolean P;

    public static final class a_2 {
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
