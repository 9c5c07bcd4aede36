/*
 * Mutable pair of a selected file and its text, starting with no file and empty text.
 */
package app.gallery;

import java.io.File;

public class SelectedFileHolder {

   public File file;
   public String text;

   public SelectedFileHolder() {
      this.text = "";
      this.file = null;
   }
}
