/*
 * Opens the DbNotesAct screen when tapped, calling openActivity on the notes popup's host with
 * null as the extra argument.
 */
package app.notes.ui;

import android.view.View;

import com.zaltavex.NotesKeyboard.notes.DbNotesAct;

public class NotesMenuClickListener implements View.OnClickListener {
    public final KeyboardNotesPopup host;

    public NotesMenuClickListener(KeyboardNotesPopup host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.host.openActivity(DbNotesAct.class, null);
    }
}
