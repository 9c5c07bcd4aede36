/*
 * Handles note entries in the notes tab. A tap opens the note read-only in a text viewer. A long
 * press shows a list dialog of actions: edit, copy, share and view. The chosen label is matched
 * against the same strings used to build the list. owner.dialogs does the copy, share, toast and
 * activity-launch work, so the fragment's helpers must be initialized first.
 */
package app.tabs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.notelist.NoteItem;
import app.notelist.NoteListAdapter;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.TextViewActivity;
import com.zaltavex.NotesKeyboard.fast.NoteF;
import com.zaltavex.NotesKeyboard.notes.DbNotesAct;
import com.zaltavex.NotesKeyboard.notes.NoteEditorAct;

public class NoteMenuHandler implements NoteListAdapter.NoteActionListener {
    public final NotesMenuFragment owner;

    public NoteMenuHandler(NotesMenuFragment notesMenuFragment) {
        owner = notesMenuFragment;
    }

    @Override
    public void onNoteClick(NoteItem item, int index, int subPos, TextView v) {
        // toNote() is called twice, once for the name and once for the content.
        TextViewActivity.launch(owner.getActivity(), item.toNote().name, item.toNote().content);
    }

    @Override
    public void onNoteLongClick(NoteItem item, int index, int subPos) {
        // Converted once and reused by every branch of the dialog listener.
        final NoteF note = item.toNote();

        // Labels come from dialogs.getStringRes, while the branches below compare against
        // hostActivity.getString for the same ids. A label reaches its branch only while both
        // calls return the same text. The last entry is a plain separator.
        String options[] = {"Edit Note", owner.dialogs.getStringRes(R.string.copy_cont),
                owner.dialogs.getStringRes(R.string.share_cont),
                owner.dialogs.getStringRes(R.string.text_viewer), "-----------"
        };
        Activity hostActivity = owner.getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setIcon(R.drawable.note_3);
        builder.setTitle(note.name);
        // Branches are tested in order with contains, and the first match wins. A label that also
        // contains an earlier branch's text would go to that earlier branch. The separator matches
        // none of the first four checks.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            // which indexes into options, the same array given to setItems.
            String title = options[which];
            if (title.contains("Edit Note")) {
                // Edit first opens DbNotesAct through dialogs and then starts NoteEditorAct. The
                // whole NoteItem is passed under the "dbNote" key, so the editor reads it from
                // that extra.
                owner.dialogs.openActivity(DbNotesAct.class, null);
                Intent intent = new Intent(hostActivity, NoteEditorAct.class);
                intent.putExtra("dbNote", item);
                hostActivity.startActivity(intent);

            } else if (title.contains(hostActivity.getString(R.string.copy_cont))) {
                owner.dialogs.copyToClipboard(note.content);
                owner.dialogs.showToast(owner.dialogs.getStringRes(R.string.ready2paste), Toast.LENGTH_LONG);
            } else if (title.contains(hostActivity.getString(R.string.text_viewer))) {
                owner.dialogs.showToast(owner.dialogs.getStringRes(R.string.opening), Toast.LENGTH_LONG);
                TextViewActivity.launch(hostActivity, note.name, note.content);
            } else if (title.contains(hostActivity.getString(R.string.share_cont))) {
                // The share text is the note's content, with an empty second argument.
                owner.dialogs.shareText(note.content, "");
                owner.dialogs.showToast(owner.dialogs.getStringRes(R.string.loading), Toast.LENGTH_LONG);
            } else if (title.contains(hostActivity.getString(R.string.del_note)) ||
                    title.contains(owner.dialogs.getStringRes(R.string.rename_note)) ||
                    title.contains(hostActivity.getString(R.string.make_copy))) {
                owner.dialogs.openActivity(DbNotesAct.class, null);
            }
        };
        builder.setItems(options, dialogClickListener);
        builder.create().show();


    }


}
