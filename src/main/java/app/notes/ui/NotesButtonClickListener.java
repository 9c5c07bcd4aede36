/*
 * On a tap, opens the DbNotesAct screen through the notes popup's host, passing null as the second
 * argument.
 */
package app.notes.ui;

import android.view.View;

import com.zaltavex.NotesKeyboard.notes.DbNotesAct;

public class NotesButtonClickListener implements View.OnClickListener {
    public final KeyboardNotesPopup host;

    public NotesButtonClickListener(KeyboardNotesPopup host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.host.openActivity(DbNotesAct.class, null);
    }
}
