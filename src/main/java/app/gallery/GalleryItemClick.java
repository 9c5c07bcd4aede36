/*
 * Click listener shared by the image gallery adapter and the note list adapter; the action code
 * decides how owner and data are cast. Actions 0 and 1 pass the file and its index to the gallery
 * callback as an item click with no PhotoView. Action 2 passes them as a share request. The
 * note-list constructor sets action 3, which falls to the default branch and opens the note.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import app.notelist.NoteItem;
import app.notes.ui.NoteActionHandler;
import app.notes.ui.NoteListAdapter;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAdapter;
import com.zaltavex.NotesKeyboard.notes.DbNotesAct;
import com.zaltavex.NotesKeyboard.notes.NoteEditorAct;

import java.io.File;
import java.util.Objects;

public final class GalleryItemClick implements View.OnClickListener {
    public final int action;
   public final Object owner;
   public final Object data;
   public final int position;

    public GalleryItemClick(ImageGalleryAdapter gallery, File file, int index, int action) {
        this.action = action;
       this.owner = gallery;
       this.data = file;
       this.position = index;
   }

    /**
     * Action 3 is not a case label; it reaches the default branch, the only one that treats owner
     * as a NoteListAdapter.
     */
    public GalleryItemClick(NoteListAdapter adapter, NoteItem item, int position) {
        this.action = 3;
       this.owner = adapter;
       this.data = item;
       this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
          case 0: {
              ImageGalleryAdapter gallery = (ImageGalleryAdapter)this.owner;
              File file = (File)this.data;
              int index = this.position;
              gallery.callback.onItemClick(file, index, null);
              break;
          }
          case 1: {
              ImageGalleryAdapter gallery = (ImageGalleryAdapter)this.owner;
              File file = (File)this.data;
              int index = this.position;
              gallery.callback.onItemClick(file, index, null);
              break;
          }
          case 2: {
              ImageGalleryAdapter gallery = (ImageGalleryAdapter)this.owner;
              File file = (File)this.data;
              int index = this.position;
              gallery.callback.onItemShare(file, index);
              break;
          }
          default:
              NoteListAdapter owner = (NoteListAdapter)this.owner;
              NoteItem item = (NoteItem)this.data;
              NoteActionHandler handler = (NoteActionHandler)owner.listener;
              Objects.requireNonNull(handler);
              // Items whose lastOpened equals -200 are skipped, so the tap does nothing for them.
              if (item.lastOpened != -200L) {
                  handler.owner.host.showErrorToast("Opening Editor");
                  handler.owner.host.openActivity(DbNotesAct.class, null);
                  // The editor is started from the application context and receives the NoteItem
                  // as the "dbNote" extra. The toast and the DbNotesAct start happen first.
                  Intent intent = new Intent(handler.owner.context.getApplicationContext(), NoteEditorAct.class);
                  // The whole NoteItem travels as the extra, which putExtra accepts only when the
                  // object is Serializable or Parcelable.
                  intent.putExtra("dbNote", item);
                  // Starting an activity from a non-Activity context such as the application
                  // context requires FLAG_ACTIVITY_NEW_TASK, or Android throws at startActivity.
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  handler.owner.context.getApplicationContext().startActivity(intent);
              }
              break;
      }

   }
}
