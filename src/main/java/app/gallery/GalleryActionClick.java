/*
 * Handles taps on the gallery's action controls, with the action code choosing the effect. Action
 * 0 hides the rlClosePr1 panel. Action 1 writes the gallery's shared text to a new timestamped
 * text file in the current folder. Any other action moves staged files from the copy folder into
 * the current folder. Both save actions report through SaveResultCallback, tagged 1 or 2 so the
 * callback can tell them apart.
 */
package app.gallery;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import app.dialogs.NotesDialogs;
import app.files.FileHelper;
import app.files.RecentImages;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class GalleryActionClick implements View.OnClickListener {
    public final int action;
   public final ImageGalleryAct gallery;

    public GalleryActionClick(ImageGalleryAct gallery, int action) {
        this.action = action;
       this.gallery = gallery;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
          case 0:
              gallery.findViewById(R.id.rlClosePr1).setVisibility(View.GONE);
              break;
          case 1:
              Objects.requireNonNull(gallery);
              // For example, a timestamp T gives the name "text_file_T.txt"; the write result goes
              // to the callback tagged 1.
              String filename = "text_file_" + gallery.dialogs.getTimestamp() + ".txt";
              FileHelper.writeText(gallery.currentFolder, filename, gallery.sharedText, new SaveResultCallback(gallery,1));
              break;
          // Moves every file in the copy folder into currentFolder, then always hides the save
          // control and refreshes the folder view. Files that could not be moved stay staged.
          default:
              Objects.requireNonNull(gallery);
              SaveResultCallback onResult = new SaveResultCallback(gallery,2);
              try {
                  File copyFolder = FileHelper.getCopyFolder(gallery.activityContext);
                  File[] files = copyFolder.listFiles();
                  // listFiles returns null when the copy folder is missing or cannot be read, so
                  // that case and an empty folder both report "No files Found".
                  if (files == null || files.length == 0) {
                      onResult.onResult(false, "No files Found");
                  } else {
                      NotesDialogs dialogs = gallery.dialogs;
                      int fileCount = files.length;
                      String logMessage = "Saving ... " + fileCount + "  files to current folder";
                      Objects.requireNonNull(dialogs);
                      Log.i("appLog :", logMessage);
                      // count goes up for every listed entry, including ones that no longer exist,
                      // so target names stay distinct; with timestamp T, the third entry as a png
                      // becomes "T2.png".
                      int count = 0;
                      String error = null;
                      for (int i = 0; i < files.length; ++i) {
                          File f = files[i];
                          if (f.exists()) {
                              try {
                                  String imgFormat = FileHelper.getExtension(gallery.activityContext, Uri.fromFile(f));
                                  String ext = "." + imgFormat;
                                  File targetFile = new File(gallery.currentFolder.getAbsolutePath(), gallery.dialogs.getTimestamp() + count + ext);
                                  // renameTo signals failure with false rather than an exception,
                                  // so it is turned into an IOException to be handled like any
                                  // other per-file error.
                                  if (!f.renameTo(targetFile)) throw new IOException("Could not move " + f.getName());
                                  // Only a file that was actually moved is added to the recent
                                  // images, under its new path.
                                  RecentImages.remember(gallery.appPrefs, targetFile, null);
                              } catch (Exception e) {
                                  // Only the last error message is kept, and the loop carries on
                                  // with the remaining files.
                                  error = "Could not save \n\n" + e.getLocalizedMessage();
                              }
                          }
                          count++;
                      }
                      // The copy folder is cleaned up only when every move succeeded, so a single
                      // failure leaves all unmoved files in place for a later attempt.
                      if (error == null) {
                          FileHelper.cleanUp(gallery.activityContext);
                          onResult.onResult(true, "All Files Saved");
                      } else {
                          onResult.onResult(false, error);
                      }
                  }
              } catch (Exception e) {
                  // This covers failures outside the per-file loop, such as getCopyFolder
                  // throwing.
                  String error = "Could not save \n\n" + e.getLocalizedMessage();
                  onResult.onResult(false, error);
              }
              gallery.setSaveVisible(false);
              gallery.showFolder(gallery.currentFolder);
      }
   }
}
