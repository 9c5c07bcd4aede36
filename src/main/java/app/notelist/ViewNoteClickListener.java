/*
 * Opens a note read-only on a tap. It shows an opening toast, then starts TextViewActivity with
 * the note name under the FILE key and its content under TEXT, then animates the tapped view.
 */
package app.notelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.TextViewActivity;
import com.zaltavex.NotesKeyboard.fast.NoteF;

public class ViewNoteClickListener implements View.OnClickListener
{
    public final NoteListAdapter adapter;
    public final NoteF note;
    
    public ViewNoteClickListener(NoteListAdapter adapter, NoteF note) {
        this.adapter = adapter;
        this.note = note;
    }
    
    @Override
    public void onClick(View v) {
        adapter.store.showToast(
                adapter.context.getString(R.string.opening) + " " + note.name,
                Toast.LENGTH_LONG
        );
        // Open the note read-only in the text viewer
        Intent intent = new Intent(adapter.context, TextViewActivity.class);
        Bundle bundle = new Bundle();
        // These key names must match the keys the receiving activity reads.
        bundle.putString("FILE", note.name);
        bundle.putString("TEXT", note.content);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
        adapter.store.animateView(v, R.anim.rotate_scale);
    }
}
