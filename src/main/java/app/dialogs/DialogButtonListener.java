/*
 * Handles the Confirm and Cancel buttons of NotesDialogs.showInputDialog and passes the result to
 * its Callback.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

/**
 * Button listener of the input dialog: mode 0 confirms the entered text, any other mode cancels.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener  {
    public final NotesDialogs owner;
    public final AutoCompleteTextView input;
    public final NotesDialogs.Callback callback;
    public final int mode;

    public DialogButtonListener(NotesDialogs owner,
                                AutoCompleteTextView input,
                                NotesDialogs.Callback callback,
                                int mode) {
        this.owner = owner;
        this.input = input;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // The text is trimmed, so input of only spaces counts as empty.
                String value = input.getText().toString().trim();
                // An empty value only shows an error and a toast. The AlertDialog still closes
                // after a button click, so the callback hears nothing in that case.
                if (value.equals("")) {
                    input.setError("Please enter Something");
                    owner.showToast("Empty ?", 1);
                } else
                    callback.onConfirm(value, "");
                owner.hideKeyboard(input);
                break;
            default:
                // The keyboard is hidden before the callback runs, and onCancel always receives an
                // empty string.
                owner.hideKeyboard(input);
                callback.onCancel("");
                dialog.cancel();
                break;
        }
    }
}
