/*
 * Handles a dialog button press in one of three ways, chosen by the action code given at
 * construction. Action 0 reads the clipboard through the gallery's toaster and shows it in a
 * second dialog whose proceed button hands the text to FileNameDialogListener. Action 1 opens a
 * file-name input dialog answered by TextFileNameCallback. Any other action records that the
 * privacy notice was accepted and hides it on the launcher screen. The owner field is cast
 * according to the action, so the constructor used must match the action.
 */
package app.gallery;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;
import com.zaltavex.NotesKeyboard.launcher.NkLauncherAct;

import app.dialogs.AppPrefs;

import java.util.Objects;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
   public final Object owner;

    public DialogClickHandler(ImageGalleryAct gallery, int action) {
        this.action = action;
       this.owner = gallery;
   }

    /**
     * The launcher constructor fixes the action at 2, which reaches the privacy branch; the
     * gallery constructor should be given 0 or 1, because any other value casts a gallery owner to
     * NkLauncherAct.
     */
    public DialogClickHandler(NkLauncherAct launcher) {
        this.action = 2;
       this.owner = launcher;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      switch (action) {
          case 0:
              ImageGalleryAct galleryAct = (ImageGalleryAct)this.owner;
              String clipboardText = galleryAct.dialogs.toaster.getClipboardText();

              AlertDialog.Builder builder = new AlertDialog.Builder(galleryAct.activityContext);
              builder.setTitle("Text found:-");
              builder.setMessage(clipboardText);
              FileNameDialogListener proceedListener = new FileNameDialogListener(galleryAct, clipboardText);
              builder.setPositiveButton("Proceed to file", proceedListener);
              // A null listener leaves Cancel with the dialog's default behaviour of just
              // dismissing it.
              builder.setNegativeButton("Cancel", null);
              builder.create().show();
              break;
          case 1:
              ImageGalleryAct gallery = (ImageGalleryAct)this.owner;
              gallery.dialogs.showInputDialog("", "Enter File name Here..", "Enter File name", new TextFileNameCallback(gallery));
              break;
          default:
              //privacy dialog
              NkLauncherAct launcher = (NkLauncherAct)this.owner;
              Objects.requireNonNull(launcher.prefs);
              // apply() writes the flag asynchronously; the notice is hidden straight away rather
              // than after the write finishes.
              AppPrefs.prefsSmall.edit().putBoolean("PrivacyAgreed", true).apply();
              launcher.findViewById(R.id.tvPrivacy).setVisibility(View.GONE);
      }

   }
}
