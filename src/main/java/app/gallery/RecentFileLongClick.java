/*
 * Forwards a long press on a recent-files row to the adapter listener's onItemLongClick. The
 * action makes no difference, and the press is always consumed by returning true.
 */
package app.gallery;

import android.view.View;

import java.io.File;

public final class RecentFileLongClick implements View.OnLongClickListener {
   public final int action;
   public final RecentFilesAdapter adapter;
   public final File file;
   public final int position;

    public RecentFileLongClick(RecentFilesAdapter adapter, File file, int index, int action) {
        this.action = action;
       this.adapter = adapter;
       this.file = file;
       this.position = index;
   }

   @Override
   public final boolean onLongClick(View view) {
      switch (action) {
          case 0:
              adapter.listener.onItemLongClick(file, position);
              return true;
          default:
              adapter.listener.onItemLongClick(file, position);
      }
      return true;
   }
}
