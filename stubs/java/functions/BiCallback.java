/* Stand-in for the two-argument callback (Kotlin's Function2, shrunk to functions.BiCallback) that
   Pdf-Viewer's renderer calls with a page's bitmap and number; Pdf-Viewer can't be used here. */
package functions;

public interface BiCallback {
    Object apply(Object bitmap, Object pageNo);
}
