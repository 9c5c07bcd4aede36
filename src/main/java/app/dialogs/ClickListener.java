/*
 * Routes one View click to one of five actions, chosen by which constructor built the listener.
 * Each constructor fixes mode and keeps its target as an Object. onClick switches on mode and
 * casts target back to the matching type, so mode and target must always stay paired.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.tabs.KbMenuFragment;
import app.tabs.NotesMenuFragment;

import com.zaltavex.NotesKeyboard.TextViewActivity;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;
import com.zaltavex.NotesKeyboard.notes.DbNotesAct;

public final class ClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ClickListener(NotesMenuFragment target) {
        this.mode = 4;
        this.target = target;
    }

    public ClickListener(KbMenuFragment target) {
        this.mode = 3;
        this.target = target;
    }

    public ClickListener(View target) {
        this.mode = 2;
        this.target = target;
    }

    public ClickListener(ImageGalleryAct.SaveListener target) {
        this.mode = 1;
        this.target = target;
    }

    public ClickListener(TextViewActivity target) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Mode 4, set only by the NotesMenuFragment constructor, lands in default.
        switch (mode) {
            case 0:
                ((TextViewActivity) this.target)
                        .scrollView.fling(500);
                break;
            case 1:
                ImageGalleryAct.SaveListener target =
                        (ImageGalleryAct.SaveListener) this.target;
                // Writes the PDF to the owner's output file. On success the current folder is
                // shown again so the new file appears.
                if (ImageGalleryAct.savePdf(target.owner, Uri.fromFile(target.owner.outputFile))) {
                    target.owner.showFolder(target.owner.currentFolder);
                    target.owner.dialogs.showToast("saved !!", 1);
                } else {
                    target.owner.dialogs.showToast("something went wrong !!", 1);
                }
                break;
            case 2:
                View target2 = (View) this.target;
                // Hides the target view and frees its layout space.
                target2.setVisibility(View.GONE);
                break;
            case 3:
                KbMenuFragment fragment =
                        (KbMenuFragment) this.target;
                ToastHelper toaster = fragment.dialogs.toaster;
                Intent intent = new Intent(toaster.context, ImageGalleryAct.class);
                // NEW_TASK is needed because the toaster's context may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("tag", "add");
                toaster.context.startActivity(intent);
                break;
            default:
                NotesMenuFragment notesFragment =
                        (NotesMenuFragment) this.target;
                notesFragment.dialogs.openActivity(DbNotesAct.class, null);
                break;
        }
    }

}
