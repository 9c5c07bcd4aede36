/*
 * Colours an AlertDialog's buttons when it is shown: positive and neutral green, negative red.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;

/**
 * Apply button colors
 */
public final class ButtonColorListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public ButtonColorListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The buttons are created as the dialog is shown, so colouring them has to wait for this
     * callback rather than happen right after create.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                Color.parseColor(
                        "#00ff00"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                Color.parseColor(
                        "#ff0000"));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(
                Color.parseColor(
                        "#00ff00"));
    }
}
