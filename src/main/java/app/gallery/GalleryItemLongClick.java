/*
 * Forwards a long press on a gallery item to the adapter's callback with the item's file and
 * index. Both action branches call onItemLongClick in the same way, and both return true.
 */
package app.gallery;

import android.view.View;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAdapter;

import java.io.File;

public final class GalleryItemLongClick implements View.OnLongClickListener {
    public final int action;
   public final ImageGalleryAdapter gallery;
   public final File file;
   public final int position;

    public GalleryItemLongClick(ImageGalleryAdapter gallery, File file, int index, int action) {
        this.action = action;
       this.gallery = gallery;
       this.file = file;
       this.position = index;
   }

   @Override
   public final boolean onLongClick(View view) {
      switch (action) {
          case 0:
              gallery.callback.onItemLongClick(file, position);
              // Returning true consumes the long press, so no ordinary click is delivered
              // afterwards.
              return true;
          default:
              gallery.callback.onItemLongClick(file, position);
              return true;
      }

   }
}
