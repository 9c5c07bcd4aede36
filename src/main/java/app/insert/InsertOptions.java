/*
 * One shared, stateless callback. Each result message goes to the debug log under a single tag,
 * whether the insert succeeded or failed.
 */
package app.insert;

import android.util.Log;

import app.notes.ui.ImageInsertHelper;

/**
 * The default result of an image insert from the files popup: only logged.
 */
public final class InsertOptions implements ImageInsertHelper.ResultCallback {
    public static final ImageInsertHelper.ResultCallback DEFAULT = new InsertOptions();

    @Override
    public void onResult(boolean success, String msg) {
        Log.d("NotesService :", msg);
    }
}
