/*
 * Opens one note's name and content in TextViewActivity after a toast naming it, then animates the
 * tapped view.
 */
package com.zaltavex.NotesKeyboard.notes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.TextViewActivity;
import com.zaltavex.NotesKeyboard.fast.NoteF;

public class ViewTextClickListener implements View.OnClickListener {

    public final NotesAdapter adapter;

    public final NoteF note;

    public ViewTextClickListener(NotesAdapter adapter, NoteF note)
    {

        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {

        adapter.utils.showToast(adapter.context.getString(R.string.opening) + " " + note.name, 1);

        Intent intent = new Intent(adapter.context, TextViewActivity.class);
        Bundle bundle = new Bundle();
        // The name travels under "FILE" and the content under "TEXT", in one Bundle added to the
        // intent as extras.
        bundle.putString("FILE", note.name);
        bundle.putString("TEXT", note.content);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
        // The animation starts after startActivity returns and runs on the list item that was
        // tapped.
        adapter.utils.animateView(v, R.anim.rotate_scale);

    }
}
