/*
 * Shares a single gallery file with another app through the app's FileProvider. It logs whether
 * the file exists, and if no app can take the share it logs the error instead of failing.
 */
package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import app.dialogs.NotesDialogs;
import java.io.File;
import java.util.Objects;

public class ShareFileDialogListener implements DialogInterface.OnClickListener {
    public final ImageGalleryAct act;
    public final File file;

    public ShareFileDialogListener(ImageGalleryAct act, File file) {
        this.act = act;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = act.context;
        NotesDialogs dialogs = act.dialogs;
        String message = "fileUtilixe : file " + file.exists();
        Objects.requireNonNull(dialogs);
        Log.i("appTrace :", message);
        // getUriForFile returns a content URI under the given authority. The file must sit in a
        // path that provider is set up for, or the call throws.
        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.zaltavex.NotesKeyboard.provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(file.getName().toLowerCase().endsWith(".pdf") ? "application/pdf" : "image/*");
        // The read grant lets the receiving app open the content URI even though it cannot reach
        // the file path itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String message2 = e.getLocalizedMessage();
            Objects.requireNonNull(dialogs);
            Log.i("appTrace :", message2);
        }
    }
}
