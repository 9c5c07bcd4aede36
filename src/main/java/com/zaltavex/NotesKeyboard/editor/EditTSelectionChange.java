/*
 * An EditText that, after the platform's own handling, passes each cursor or selection move to one
 * optional listener. The listener is set through setChangeListener or the public field; while it
 * is null, moves are simply not reported.
 */
package com.zaltavex.NotesKeyboard.editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTSelectionChange extends AppCompatEditText {
    public SelectionListener changeListener;


    public EditTSelectionChange(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Notified whenever the cursor or the selection moves.
    public interface SelectionListener {
        void onSelectionChanged(int selStart, int selEnd);
    }


    @Override
    public void onSelectionChanged (int selStart, int selEnd)
    {
        super.onSelectionChanged(selStart, selEnd);
        if (changeListener != null) {
            changeListener.onSelectionChanged(selStart, selEnd);
        }
    }

    public void setChangeListener (SelectionListener listener)
    {
        this.changeListener = listener;
    }
}
