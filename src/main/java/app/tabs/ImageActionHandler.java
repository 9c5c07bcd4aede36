/*
 * Handles taps on entries in the recent-files strip of KbMenuFragment. A tap opens the image
 * viewer over the whole recent list. A long press shows a dialog to share the file, open its
 * folder, or just close. The activity and prefs are read through the owning fragment, so its
 * helpers must already be set up when a callback fires.
 */
package app.tabs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.gallery.RecentFilesAdapter;
import app.files.RecentImages;

import com.github.chrisbanes.photoview.PhotoView;
import com.zaltavex.NotesKeyboard.images.ImgViewMainAct;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import java.io.File;
import java.util.List;

public class ImageActionHandler implements RecentFilesAdapter.RecentFileListener {
    public final KbMenuFragment owner;

    public ImageActionHandler(KbMenuFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(File file, int position, PhotoView imageDetail) {
        // The list is read again from prefs rather than taken from the adapter, and position is
        // passed on as an index into it, so this relies on prefs still giving the order the
        // adapter shows.
        List<File> data = RecentImages.getRecentFiles(owner.prefs);
        ImgViewMainAct.start(owner.getActivity(), data, position);
    }

    @Override
    public void onShareClick(File file, int position) {

    }

    @Override
    public void onItemLongClick(final File file, int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(owner.getActivity());
        dialog.setTitle("Chose..");
        dialog.setPositiveButton("Share \uD83D\uDD4A", (dialog1, which) -> {

            Context mContext = owner.getActivity();

            Log.i("appTrace :", "fileUtilixe : file " + file.exists());
            // FileProvider turns the file into a content URI under the app's provider authority;
            // it throws IllegalArgumentException for a file outside the paths configured for that
            // provider.
            Uri contentUri = FileProvider.getUriForFile(mContext.getApplicationContext(),
                    "com.zaltavex.NotesKeyboard.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // Only a name ending in ".pdf", in any case, is sent as PDF: "Scan.PDF" gives
            // application/pdf, while any other name is sent as an image.
            if (file.getName().toLowerCase().endsWith(".pdf")) intent.setType("application/pdf");
            else intent.setType("image/*");
            // Without the read grant the receiving app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app handles ACTION_SEND, the exception is only logged and nothing else
            // happens.
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.i("appTrace :", e.getLocalizedMessage());
            }

        });
        dialog.setNegativeButton("Open Location..\uD83D\uDCC1", (dialog12, which) -> ImageGalleryAct.launch(owner.getActivity(), file));
        // With no listener, this button only closes the dialog.
        dialog.setNeutralButton("Okay", null);
        dialog.create().show();
    }
}
