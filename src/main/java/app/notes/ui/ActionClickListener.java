/*
 * Handles clicks for two kinds of rows, chosen by which constructor is used: note rows of
 * NoteListAdapter and menu items of MenuItemAdapter. The fields keep the adapter, item, view
 * holder and position captured at bind time as plain Object values, and onClick casts them back
 * according to kind. A note-row click is passed to the adapter's listener. A menu click plays a
 * scale animation and then opens the files popup, the notes popup or the share screen through the
 * keyboard controller.
 */
package app.notes.ui;

import android.view.View;

import app.keyboard.ui.KeyboardController;
import app.keyboard.ui.MenuItemAdapter;
import app.keyboard.ui.KeyboardLogListener;
import app.notelist.NoteItem;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.ShareAppAct;
import com.zaltavex.NotesKeyboard.launcher.ItemMn;

public final class ActionClickListener implements View.OnClickListener {
    // 0: row of a NoteListAdapter, 1: item of a MenuItemAdapter
    public final int kind;
    public final Object source;
    public final Object item;
    public final Object holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NoteListAdapter adapter = (NoteListAdapter) this.source;
                NoteItem item = (NoteItem) this.item;
                int position = this.position;
                NoteListAdapter.NoteViewHolder holder = (NoteListAdapter.NoteViewHolder) this.holder;
                ((NoteActionHandler) adapter.listener).onNoteAction(item, position, holder.contentText);
                return;
            default:
                MenuItemAdapter adapter2 = (MenuItemAdapter) this.source;
                ItemMn item2 = (ItemMn) this.item;
                MenuItemAdapter.MenuItemViewHolder holder2 = (MenuItemAdapter.MenuItemViewHolder) this.holder;
                int position2 = this.position;
                // The "kb_sound" item skips the scale animation; every other item animates its
                // card before its action runs.
                if (!item2.content.equals("kb_sound")) {
                    adapter2.preferences.animateView(holder2.cardView, R.anim.scale_in);
                }
                // The action is chosen from the entry now at the captured position, not from the
                // captured item, so it follows the adapter's current list.
                ItemMn clicked = adapter2.items.get(position2);
                KeyboardController controller = ((KeyboardLogListener) adapter2.listener).controller;
                String content = clicked.content;
                // Any other content, "kb_sound" among them, triggers no action here.
                switch (content) {
                    case "photos":
                        controller.showFilesPopup();
                        break;
                    case "share":
                        controller.toastHelper.openActivity(ShareAppAct.class, null);
                        break;
                    case "my_note":
                        controller.showNotesPopup();
                        break;
                    default:
                        break;
                }
                return;
        }
    }

    public ActionClickListener(NoteListAdapter adapter, NoteItem note, int i, NoteListAdapter.NoteViewHolder holder) {
        this.kind = 0;
        this.source = adapter;
        this.item = note;
        this.position = i;
        this.holder = holder;
    }

    public ActionClickListener(MenuItemAdapter adapter, ItemMn item, MenuItemAdapter.MenuItemViewHolder viewHolder, int i) {
        this.kind = 1;
        this.source = adapter;
        this.item = item;
        this.holder = viewHolder;
        this.position = i;
    }
}
