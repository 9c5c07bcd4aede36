/*
 * Shows a list of files and folders in a RecyclerView, using one row layout for both kinds of row.
 * getItemViewType and onCreateViewHolder pick a folder or file holder by whether the entry is a
 * directory. onBindViewHolder fills the holder and attaches RecentFileClick and
 * RecentFileLongClick listeners, which call back into RecentFileListener with the file and its
 * position. File rows get a thumbnail loaded through Glide, unless the file is a PDF.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AppPrefs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.github.chrisbanes.photoview.PhotoView;
import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

import java.io.File;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class RecentFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   public Context context;
   /**
    * The caller's list is kept by reference, so changes made to it appear at the next bind or
    * count.
    */
   public List<File> files;
   public RecentFilesAdapter.RecentFileListener listener;
   /**
    * Both view types inflate this same layout; the constructor switches it to the small variant
    * when small is true.
    */
   public Integer layoutId;
   public AppPrefs prefs;

   public RecentFilesAdapter(Context context, List<File> files, boolean small, RecentFilesAdapter.RecentFileListener listener) {
      this.layoutId = R.layout.row_photo_recent_menu;
      this.context = context;
      this.files = files;
      this.listener = listener;
      if (small) {
         this.layoutId = R.layout.row_photo_recent_menu_small;
      }

      // Stable ids come from getItemId, which returns the position, so an item's id is its index
      // in the list.
      this.setHasStableIds(true);
      this.prefs = new AppPrefs(this.context);
      NoteF noteF = new NoteF();
      Objects.requireNonNull(this.prefs);
      noteF.convertNoteFJsonToStrArray(AppPrefs.prefsMain.getString("LAST_IMG_JSON", ""));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // A viewType of 0 gives a FolderViewHolder and anything else a FileViewHolder. This must
      // stay in step with getItemViewType, because onBind casts by file.isDirectory().
      return viewType == 0 ? new FolderViewHolder(LayoutInflater.from(this.context).inflate(this.layoutId, parent, false)) : new RecentFilesAdapter.FileViewHolder(LayoutInflater.from(this.context).inflate(this.layoutId, parent, false));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
      // Position is taken from holder.getAdapterPosition() rather than the index argument. The same value is
      // captured by every listener set below.
      int position = holder.getAdapterPosition();
      File file = this.files.get(position);
      if (file.isDirectory()) {
         FolderViewHolder folderHolder = (FolderViewHolder)holder;
         folderHolder.nameView.setText(file.getName());
         // Folder rows have no share control, so the view that file rows use for sharing is hidden
         // here.
         folderHolder.detailView.setVisibility(View.GONE);

         try {
            // listFiles returns null for an unreadable directory, which makes .length throw; the
            // catch then shows just "folder - ". A readable folder with 3 entries shows "folder -
            // files:3".
            folderHolder.countView.setText("folder - files:" + file.listFiles().length);
         } catch (Exception e) {
            folderHolder.countView.setText("folder - ");
         }

         // Folders use action 0 and files use action 1; both reach onItemClick, and only the file
         // row's share view uses action 2.
         folderHolder.container.setOnClickListener(new RecentFileClick(this, file, position, 0));
         folderHolder.container.setOnLongClickListener(new RecentFileLongClick(this, file, position, 0));
      } else {
         FileViewHolder fileHolder = (FileViewHolder)holder;
         // Files ending in ".pdf", checked case-insensitively, get no thumbnail load; a reused row's
         // earlier image is cleared.
         if (!file.getName().toLowerCase().endsWith(".pdf")) {
            Glide.with(this.context).asDrawable().load(file).placeholder(R.drawable.loading).error(R.drawable.error_image).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(fileHolder.thumbnailView);
         } else {
            // Clearing through Glide cancels any load still pending for a reused view, so an older
            // image cannot arrive after the reset.
            Glide.with(this.context).clear(fileHolder.thumbnailView);
            fileHolder.thumbnailView.setImageDrawable(null);
         }

         fileHolder.nameView.setText(file.getName());
         fileHolder.container.setOnClickListener(new RecentFileClick(this, file, position, 1));
         fileHolder.container.setOnLongClickListener(new RecentFileLongClick(this, file, position, 1));
         fileHolder.shareView.setOnClickListener(new RecentFileClick(this, file, position, 2));
      }

   }

   @Override
   public int getItemCount() {
      return this.files.size();
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public int getItemViewType(int position) {
      // Returns 0 for directories and 1 for everything else, matching the holder choice in
      // onCreateViewHolder.
      return !this.files.get(position).isDirectory() ? 1 : 0;
   }

   /**
    * Called by RecentFileClick and RecentFileLongClick with the bound file and the adapter
    * position captured at bind time.
    */
   public interface RecentFileListener {
      void onItemClick(File file, int position, PhotoView photoView);

      void onItemLongClick(File file, int position);

      void onShareClick(File file, int position);
   }

   /**
    * Holds the views of a file row; the thumbnail is a GifImageView, which Glide fills like any
    * ImageView.
    */
   public static class FileViewHolder extends RecyclerView.ViewHolder {
      public RelativeLayout container;
      public GifImageView thumbnailView;
      public TextView nameView;
      public TextView shareView;


      public FileViewHolder(View view) {
         super(view);
         this.container = (RelativeLayout)view.findViewById(R.id.rlMain);
         this.nameView = (TextView)view.findViewById(R.id.tvContent);
         ImageView likeView = (ImageView)view.findViewById(R.id.ivLike);
         this.shareView = (TextView)view.findViewById(R.id.tvShare);
         TextView categoryView = (TextView)view.findViewById(R.id.tvCatag);
         this.thumbnailView = (GifImageView)view.findViewById(R.id.givImgs);
      }
   }

   /**
    * Looks up the same view ids as FileViewHolder but uses them differently: tvShare becomes the
    * detail view, which is hidden, and tvCatag shows the child count.
    */
   public static class FolderViewHolder extends RecyclerView.ViewHolder {
      public RelativeLayout container;
      public TextView countView;
      public TextView detailView;
      public TextView nameView;

      public FolderViewHolder(View view) {
         super(view);
         this.container = (RelativeLayout)view.findViewById(R.id.rlMain);
         this.nameView = (TextView)view.findViewById(R.id.tvContent);
         ImageView likeView = (ImageView)view.findViewById(R.id.ivLike);
         this.detailView = (TextView)view.findViewById(R.id.tvShare);
         this.countView = (TextView)view.findViewById(R.id.tvCatag);
         ImageView imageView = (ImageView)view.findViewById(R.id.givImgs);
      }
   }
}
