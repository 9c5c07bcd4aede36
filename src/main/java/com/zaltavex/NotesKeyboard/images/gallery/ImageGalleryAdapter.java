/*
 * Shows a folder's entries with one layout for folders and another for files. Taps go to an
 * ImageItemCallback through GalleryItemClick and GalleryItemLongClick objects created on each
 * bind. The view type comes from whether the entry is a directory. File rows pick a preview by
 * extension: a rendered first page for PDFs, none for text files, and a Glide-loaded image
 * otherwise.
 */
package com.zaltavex.NotesKeyboard.images.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.rajat.pdfviewer.PdfQuality;
import com.rajat.pdfviewer.PdfRendererCore;
import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import app.dialogs.AppPrefs;
import app.gallery.GalleryItemClick;
import app.gallery.GalleryItemLongClick;
import app.gallery.ThumbnailLoader;

public class ImageGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<File> files;
    public ImageItemCallback callback;
    public AppPrefs prefs;

    public ImageGalleryAdapter(Context context, List<File> files, ImageItemCallback callback) {
        this.context = context;
        this.files = files;
        this.callback = callback;
        setHasStableIds(true);
        prefs = new AppPrefs(this.context);
        NoteF noteF = new NoteF();
        String lastImagesJson = AppPrefs.prefsMain.getString("LAST_IMG_JSON", "");
        noteF.convertNoteFJsonToStrArray(lastImagesJson);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 0 is a folder; any other type, including -1 for a null entry, gets the file layout.
        if (viewType == 0) {
            //FOLDER VIEW
            view = LayoutInflater.from(context).inflate(R.layout.row_folder_gallery, parent, false);
            return new FolderItemHolder(view);
        } else {
            //FILE VIEW
            view = LayoutInflater.from(context).inflate(R.layout.row_image_or_pfd_file_gallery, parent, false);
            return new FileItemHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The holder's layout position, not the i argument, indexes files.
        int position = holder.getLayoutPosition();

        File file = files.get(position);
        if (getItemViewType(position) == 0) {
            //FOLDER VIEW
            FolderItemHolder fH = (FolderItemHolder) holder;
            fH.title.setText(file.getName());
            // Folder rows never show the share button.
            fH.share.setVisibility(View.GONE);
            // listFiles returns null for an unreadable folder, so the count falls back to a bare
            // "folder - " label when that access fails.
            try {
                fH.category.setText("folder - " + "files:" +file.listFiles().length);
            } catch (Exception e) {
                fH.category.setText("folder - ");
            }
            // The final argument tells the click objects which row kind they serve: 0 for a folder
            // row, 1 for a file row and 2 for the share button.
            fH.root.setOnClickListener(new GalleryItemClick(this, file, position, 0));
            fH.root.setOnLongClickListener(new GalleryItemLongClick(this, file, position, 0));
        } else {
            //FILE VIEW
            FileItemHolder fH = (FileItemHolder) holder;
            // File holders are reused across PDF, text and image rows, so the line limit and the
            // preview hidden for text rows are reset on every bind.
            fH.title.setMaxLines(2);
            fH.title.setText(file.getName());
            fH.preview.setVisibility(View.VISIBLE);
            //IF ITS PDF FILE
            if (file.getName().toLowerCase().endsWith(".pdf")) {
                fH.category.setText("PDF Doc");
                // Only page 0 is rendered, at FAST quality, with a ThumbnailLoader bound to this
                // holder as the callback.
                new PdfRendererCore(context, file, PdfQuality.FAST).renderPage(0, new ThumbnailLoader(this, fH));
            } else if (file.getName().toLowerCase().endsWith(".txt")) {
                fH.preview.setVisibility(View.GONE);
                fH.title.setMaxLines(5);
                fH.category.setText("Text File");
                fH.title.setText(file.getName() + "\n\n:Text File");
            } else {
                //OTHERWISE TREAT AS IMAGE FILE
                fH.category.setText("Image File");
                // Any file that is not a PDF or text is loaded as an image, centre-cropped, with a
                // loading placeholder, an error drawable on failure and Glide's automatic disk
                // caching.
                Glide
                        .with(context)
                        .asDrawable()
                        .load(file)
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.error_image)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(fH.preview);
            }
            fH.root.setOnClickListener(new GalleryItemClick(this, file, position, 1));
            fH.root.setOnLongClickListener(new GalleryItemLongClick(this, file, position, 1));
            fH.share.setOnClickListener(new GalleryItemClick(this, file, position, 2));
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so with stable ids on, an id marks a slot rather than a particular
        // file.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        File file = files.get(position);
        // A null entry yields -1; directories give 0 and everything else 1.
        if (file != null) {
            return file.isDirectory() ? 0 : 1;
        }
        return -1;
    }


    /**
     * Holds a file row's views; preview receives either the PDF thumbnail or the Glide image.
     */
    public static class FileItemHolder extends RecyclerView.ViewHolder {

        public RelativeLayout root;
        public TextView title;
        public TextView category;
        public TextView share;
        public GifImageView preview;

        public FileItemHolder(View view) {
            super(view);
            root = view.findViewById(R.id.rlMain);
            title = view.findViewById(R.id.tvContent);
            ImageView like = view.findViewById(R.id.ivLike);
            share = view.findViewById(R.id.tvShare);
            category = view.findViewById(R.id.tvCatag);
            preview = view.findViewById(R.id.givImgs);
        }
    }


    /**
     * Holds a folder row's views; unlike FileItemHolder it keeps no preview.
     */
    public static class FolderItemHolder extends RecyclerView.ViewHolder {

        public RelativeLayout root;
        public TextView title;
        public TextView category;
        public TextView share;

        public FolderItemHolder(View view) {
            super(view);
            root = view.findViewById(R.id.rlMain);
            title = view.findViewById(R.id.tvContent);
            ImageView like = view.findViewById(R.id.ivLike);
            share = view.findViewById(R.id.tvShare);
            category = view.findViewById(R.id.tvCatag);
            ImageView preview = view.findViewById(R.id.givImgs);
        }
    }

    /**
     * Implemented by ImageClickListener, which decides what a tap, long press or share on an entry
     * does; p is the entry's position.
     */
    public interface ImageItemCallback {

        public void onItemClick(File file, int p, PhotoView photoView);

        public void onItemLongClick(File file, int p);

        public void onItemShare(File file, int p);

    }
}
