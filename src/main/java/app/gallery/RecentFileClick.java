/*
 * Forwards taps in the recent-files list to the adapter's listener. Actions 0 and 1 report an item
 * click with no PhotoView, and any other action reports a share. The adapter uses 0 for folder
 * rows, 1 for file rows and 2 for the share control.
 */
package app.gallery;

import android.view.View;

import java.io.File;

public final class RecentFileClick implements View.OnClickListener {
   public final int action;
   public final RecentFilesAdapter adapter;
   public final File file;
   public final int position;

    public RecentFileClick(RecentFilesAdapter adapter, File file, int index, int action) {
        this.action = action;
       this.adapter = adapter;
       this.file = file;
       this.position = index;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
          case 0:
              adapter.listener.onItemClick(file, position, null);
              return;
          case 1:
              adapter.listener.onItemClick(file, position, null);
              return;
          default:
              adapter.listener.onShareClick(file, position);
      }

   }
}
