package app.notes.ui;

import android.view.View;

public final class TextEditorClickListener implements View.OnClickListener {
    /**
     * Both shared instances behave the same. Holding no view state, each can be set on many views.
     */
    public static final TextEditorClickListener noopInstance = new TextEditorClickListener(0);
    public static final TextEditorClickListener editorInstance = new TextEditorClickListener(1);
    public final int mode;
    public TextEditorClickListener(int mode) { this.mode = mode; }
    // Does nothing; being set keeps the click from reaching the parent view.
    @Override public final void onClick(View v) {
        if (mode == 0) {
        } else {
        }
    }
}
