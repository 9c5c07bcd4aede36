/*
 * Lets the keyboard's Done action in the input dialog act like Confirm, sending the trimmed text
 * to the Callback and closing the dialog.
 */
package app.dialogs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * OnEditorActionListener impl
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final NotesDialogs owner;
    public final AutoCompleteTextView input;
    public final NotesDialogs.Callback callback;
    public final AlertDialog dialog;

    public EditorActionListener(NotesDialogs owner,
                                AutoCompleteTextView input,
                                NotesDialogs.Callback callback,
                                AlertDialog dialog) {
        this.owner = owner;
        this.input = input;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String value = input.getText().toString().trim();
            // Empty or blank input gets an error and a toast, yet the dialog is still dismissed
            // below, so the callback is not called.
            if (value.equals("")) {
                input.setError("Please enter Something");
                owner.showToast("Empty ?", 1);
            } else
                callback.onConfirm(value, "");

            owner.hideKeyboard(input);
            dialog.dismiss();
        }

        // Returns true for every action, not only Done, so the text field never handles other
        // editor actions itself.
        return true;
    }
}
