/*
 * This is the click handler the adapter gives each note row's share button; a tap only shows a
 * long loading toast and then plays the rotate-and-scale animation on the tapped view.
 */
package app.notelist;

import android.view.View;
import android.widget.Toast;

import com.zaltavex.NotesKeyboard.R;

public class LoadingClickListener implements View.OnClickListener
{
    public final NoteListAdapter adapter;
    
    public LoadingClickListener(NoteListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        adapter.store.showToast(
                adapter.context.getString(R.string.loading),
                Toast.LENGTH_LONG
        );
        adapter.store.animateView(v, R.anim.rotate_scale);
    }
}
