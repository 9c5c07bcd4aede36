/*
 * Dialog button listener for the premium chooser. Whichever button is pressed, the dialog is
 * dismissed first and then the chooser activity finishes.
 */
package app.base;

import android.content.DialogInterface;

import com.zaltavex.NotesKeyboard.launcher.PremiumOptionsChooserAct;

/**
 * Closes the dialog and then the screen that showed it.
 */
public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final PremiumOptionsChooserAct act;
    public final int mode;

    public DialogCloseListener(PremiumOptionsChooserAct act, int mode) {
        this.act = act;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        act.finish();
    }
}
