package app.notes.ui;

import android.view.View;

public final class NoteEditorClickListener implements View.OnClickListener {
    /**
     * Both shared instances behave the same. Holding no view state, each can be set on many views.
     */
    public static final NoteEditorClickListener noopInstance = new NoteEditorClickListener(0);
    public static final NoteEditorClickListener editorInstance = new NoteEditorClickListener(1);
    public final int mode;
    public NoteEditorClickListener(int mode) { this.mode = mode;  }
    // Does nothing; being set keeps the click from reaching the parent view.
    @Override public final void onClick(View v) {
        if (mode == 0) {
        } else {
        }
    }
}
