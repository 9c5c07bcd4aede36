/*
 * Runs an AlertPopup button's action by code: 0 only dismisses, 1 runs positiveAction, 2 runs
 * middleAction, and any other value runs negativeAction, each skipped when null. Every branch then
 * calls onDismiss on the popup's callback cast to KeyboardController.AlertCallbackImpl, so the
 * action always runs before dismissal.
 */
package app.notes.ui;

import android.view.View;

import app.keyboard.ui.KeyboardController;

public final class DialogButtonListener implements
        View.OnClickListener
{
    public final int action;
    public final AlertPopup popup;

    public DialogButtonListener(AlertPopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }
    @Override public final void onClick(View v) {
        if (action == 0) {
            ((KeyboardController.AlertCallbackImpl) popup.callback).onDismiss();
        } else if (action == 1) {
            if (popup.positiveAction != null) popup.positiveAction.run();
            ((KeyboardController.AlertCallbackImpl) popup.callback).onDismiss();
        } else if (action == 2) {
            if (popup.middleAction != null) popup.middleAction.run();
            ((KeyboardController.AlertCallbackImpl) popup.callback).onDismiss();
        } else {
            if (popup.negativeAction != null) popup.negativeAction.run();
            ((KeyboardController.AlertCallbackImpl) popup.callback).onDismiss();
        }
    }

}
