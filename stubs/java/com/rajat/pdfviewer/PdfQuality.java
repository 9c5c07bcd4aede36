/* Stand-in for Pdf-Viewer's PdfQuality (com.rajat.pdfviewer): the served Pdf-Viewer (2.1.1) has no
   such type and can't be linked here; see the README. */
package com.rajat.pdfviewer;

/** How finely a page is rendered: FAST draws at the page's own size. */
public enum PdfQuality {
    FAST(1), NORMAL(2);

    public final int ratio;

    PdfQuality(int ratio) {
        this.ratio = ratio;
    }
}
