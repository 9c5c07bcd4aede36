package actions;

import android.content.Intent;

import app.keyboard.ui.ImageOptionsListener;
import app.keyboard.ui.KeyboardController;
import app.keyboard.ui.NoteOptionsListener;
import app.notelist.NoteItem;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;
import com.zaltavex.NotesKeyboard.notes.DbNotesAct;
import com.zaltavex.NotesKeyboard.notes.NoteEditorAct;

import java.io.File;

/**
 * Opens from the keyboard: an image's containing folder in the gallery, or a note in the editor.
 */
public final class OpenAction implements Runnable {
    public final KeyboardController controller;
    public final File file;
    public final NoteItem item;

    public OpenAction(ImageOptionsListener owner, File file) {
        this.controller = owner.controller;
        this.file = file;
        this.item = null;
    }

    public OpenAction(NoteOptionsListener owner, NoteItem item) {
        this.controller = owner.controller;
        this.file = null;
        this.item = item;
    }

    @Override
    public void run() {
        if (file != null) {
            ImageGalleryAct.launch(controller.service, file);
            return;
        }
        // As the notes screens do: the notes list first, then the editor with the note
        controller.prefHelper.openActivity(DbNotesAct.class, null);
        Intent intent = new Intent(controller.service.getApplicationContext(), NoteEditorAct.class);
        intent.putExtra("dbNote", item);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        controller.service.getApplicationContext().startActivity(intent);
    }
}
