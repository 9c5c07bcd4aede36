/*
 * Decides what each gallery tap does by file kind. A folder opens, a PDF goes to the PDF viewer,
 * and an image is recorded as recent and opens the image viewer. A text file gets a menu whose
 * indices FileMenuListener reads, and anything else only gets a toast. A long press offers delete
 * or rename, and share sends a file through a FileProvider URI.
 */
package com.zaltavex.NotesKeyboard.images.gallery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.github.chrisbanes.photoview.PhotoView;
import com.zaltavex.NotesKeyboard.images.ImgViewMainAct;
import com.rajat.pdfviewer.PdfViewerActivity;

import java.io.File;
import java.util.Arrays;

import app.files.FileTypes;
import app.gallery.FolderActionDialogListener;
import app.gallery.FolderOptionDialogListener;
import app.gallery.ShareFileDialogListener;
import app.files.RecentImages;

public class ImageClickListener implements ImageGalleryAdapter.ImageItemCallback {
    public final ImageGalleryAct activity;

    public ImageClickListener(ImageGalleryAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(File file, int p, PhotoView photoView) {
        // Folders return here, so the checks below only see paths that are not directories.
        if (file.isDirectory()) {
            activity.showFolder(file);
            return;
        }
        // Extensions are compared in lower case, so "NOTES.TXT" or "a.Pdf" match as well.
        boolean isText = file.getName().toLowerCase().endsWith(".txt");
        boolean isPdf = file.getName().toLowerCase().endsWith(".pdf");
        boolean isImg = FileTypes.isImage(file);
        if (file.isDirectory()) {
            activity.showFolder(file);
        } else if (isPdf) {
            Context con = activity.context;
            String fileUrl = file.getAbsolutePath();
            String fileName = file.getName();
            final Intent intent = new Intent(con, PdfViewerActivity.class);
            // The extras pass the absolute path as the file URL, no directory, downloading off and
            // the file marked as not coming from assets.
            intent.putExtra("pdf_file_url", fileUrl);
            intent.putExtra("pdf_file_title", fileName);
            intent.putExtra("pdf_file_directory", (String) null);
            intent.putExtra("enable_download", false);
            intent.putExtra("from_assests", false);
            PdfViewerActivity.Companion.setPDFFromPath(true);
            con.startActivity(intent);
        } else if (isImg) {
            RecentImages.remember(activity.appPrefs, file, null);
            // The viewer receives the current folder's full listing, with p as the starting index.
            ImgViewMainAct.start(activity.context, Arrays.asList(activity.currentFolder.listFiles()), p);
        } else if (isText) {
            // The order of these labels is the index contract with FileMenuListener: 0 view, 1
            // edit, 2 rename, 3 delete.
            String[] choice = new String[]{
                    "Open in Viewer", "Edit text", "Rename", "Delete File Forever"
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle(file.getName());
            builder.setItems(choice, new FileMenuListener(activity, file));
            builder.setPositiveButton("Share As File", new ShareFileDialogListener(activity, file));
            builder.setNeutralButton("Share content", new FolderOptionDialogListener(activity, file));
            builder.setNegativeButton("Okay", null);
            builder.create().show();
        }
        else
        activity.dialogs.showToast("Preview not available...", Toast.LENGTH_LONG);

    }

    @Override
    public void onItemLongClick(File file, int position) {
        AlertDialog.Builder builder;
        // The folder and file dialogs differ only in the last listener argument, 0 for a folder
        // and 1 for a file.
        if (file.isDirectory()) {
            builder = new AlertDialog.Builder(activity.context);
            builder.setPositiveButton("Delete", new FolderActionDialogListener(this, file, 0));
            builder.setNegativeButton("Rename", new FolderOptionDialogListener(this, file, 0));
        } else {
            builder = new AlertDialog.Builder(activity.context);
            builder.setPositiveButton("Delete", new FolderActionDialogListener(this, file, 1));
            builder.setNegativeButton("Rename", new FolderOptionDialogListener(this, file, 1));
        }
        builder.setNeutralButton("Cancel", null);
        builder.create().show();
    }

    @Override
    public void onItemShare(File file, int p) {
        if (!file.isDirectory()) {
            Context context = activity.context;
            Log.i("appTrace :", "fileUtilixe : file " + file.exists());
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority.
            Uri imageUri = FileProvider.getUriForFile(context.getApplicationContext(),
                    "com.zaltavex.NotesKeyboard.provider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType((file.getName().toLowerCase().endsWith(".pdf")) ? "application/pdf" : "image/*");
            // The read grant lets the receiving app open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Log.i("appTrace :", e.getLocalizedMessage());
            }
        }
    }

}
