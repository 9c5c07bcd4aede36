/*
 * Builds the list again each time the dialog is created, from selectedSize and listener. Callers
 * set these public fields before showing. Because they are plain fields and not fragment
 * arguments, a fragment rebuilt by the system starts with 0 and null.
 */
package textsize;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Lists the text sizes (in px, 15 to 75 in steps of 5, as on the text size screen) with
 * selectedSize checked. A tap hands the size to the listener and closes the dialog.
 */
public class TextSizeDialog extends DialogFragment {

    public OnSizeSelectedListener listener;
    public int selectedSize;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Thirteen entries give 15, 20, and so on up to 15 + 5 * 12 = 75.
        final int[] sizes = new int[13];
        String[] labels = new String[sizes.length];
        // This stays -1 when selectedSize is not on the list, for example 17 or 0, and then no
        // item is checked.
        int checked = -1;
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = 15 + 5 * i;
            labels[i] = String.valueOf(sizes[i]);
            if (sizes[i] == selectedSize) checked = i;
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("Text size")
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // which is the tapped row's index, so row 2 hands over 25. With no listener,
                    // the tap only closes the dialog.
                    if (listener != null) listener.onDialogItemClick(sizes[which]);
                    dialog.dismiss();
                })
                .create();
    }

    public interface OnSizeSelectedListener {
        void onDialogItemClick(int size);
    }
}
