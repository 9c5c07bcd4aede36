/*
 * Opens the file only when the path extra is present and the file exists; otherwise it shows a
 * toast and finishes. Loading passes the file to TextFileLoader with TextFileSaveCallback(this,
 * 1). Writes use NoteEditorSaveCallback(this, true) from the Save button and a back press, and
 * TextFileSaveCallback(this, 0) from onStop and onDestroy. savedText is the shared reference for
 * change detection: back, stop and destroy write only when the editor text differs from it, while
 * Save always writes.
 */
package com.zaltavex.NotesKeyboard.notes;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.notelist.TextFileSaveCallback;
import app.notelist.NoteEditorSaveCallback;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.editor.EditTSelectionChange;

import java.io.File;

import app.notes.ui.TextEditorClickListener;
import app.files.TextFileLoader;
import base.BaseActivity;

/**
 * Edits a plain text file named by the "filePath" extra, reusing the database note editor layout.
 * Reads and writes go through TextFileLoader.
 */
public class TextFileEditorForGalleryAct extends BaseActivity {


    /**
     * Built from the path extra before the existence check, so it is non-null even when onCreate
     * finishes for a missing file.
     */
    public File file;
    public String fileName, filePath;

    public EditTSelectionChange editText;

    public TextFileEditorForGalleryAct() {

    }

    /**
     * Starts empty, so an editor still holding "" counts as unchanged and triggers no write.
     */
    public String savedText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_db_note_editor);
        overridePendingTransition(0, 0);

        editText = findViewById(R.id.editText);
        editText.setHint("Type your note here..");

        // Uses the static TextEditorClickListener.editorInstance, not the listener the note editor
        // uses.
        findViewById(R.id.tvShortcutHelper).setOnClickListener(TextEditorClickListener.editorInstance);
        findViewById(R.id.tvKbSelect).setOnClickListener(v -> {
            // Opens the system keyboard chooser; a null service only produces a toast.
            InputMethodManager imeManager = (InputMethodManager) TextFileEditorForGalleryAct.this.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imeManager != null) {
                imeManager.showInputMethodPicker();
            }
            else
            {
                utils.showToast("Something wrong..",1);
            }

        });
        findViewById(R.id.tvCopy).setOnClickListener(v -> copy2Clipboard(v));
        findViewById(R.id.tvShare).setOnClickListener(v -> {

            utils.shareText(getEditorText(),
                    "\n\n-Made by Harakat Keyboard");
            utils.showToast("Preparing...", 1);
        });
        findViewById(R.id.tvSave).setOnClickListener(v -> {
            // Writes without comparing to savedText, and reuses NoteEditorSaveCallback with
            // isClosing true, the same callback type the note editor's saveNote uses.
            TextFileLoader.writeText(file, getEditorText(), new NoteEditorSaveCallback(TextFileEditorForGalleryAct.this,true));
        });

        adManager.loadNativeAd((TemplateView)findViewById(R.id.my_template));
        adManager.loadBannerAd((AdView)findViewById(R.id.adView));

        if (getIntent() == null)
        {

            finish();
            utils.showToast("No note found", 1);
        }
        else
        {
            // A missing extra, a null path or a nonexistent file each end in a toast and finish();
            // only the last case says "No File found".
            if(getIntent().getStringExtra("filePath")!=null)
            {
                filePath = getIntent().getStringExtra("filePath");
                if(filePath!=null)
                {
                    file = new File(filePath);
                    if(file.exists())
                    {
                        fileName = file.getName();
                        // The text comes back through the callback rather than as a return value;
                        // this load passes 1, while the onStop and onDestroy writes pass 0 to the
                        // same callback type.
                        TextFileLoader.load(file, new TextFileSaveCallback(this,1));
                        setScreenTitle(fileName);
                    }
                    else
                    {
                        utils.showToast("No File found", 1);
                        finish();
                    }
                }
                else
                {
                    utils.showToast("No note found", 1);
                    finish();
                }
            }
            else
            {
                utils.showToast("No note found", 1);
                finish();
            }

        }

    }

    public final String getEditorText() {
        // Never returns null, so the savedText comparisons cannot fail on the editor side.
        return editText.getText() == null ? "" : editText.getText().toString();
    }


    /**
     * Offers to copy or share the whole editor text; each button reads the text when it is
     * pressed.
     */
    public void copy2Clipboard(View view){new android.app.AlertDialog.Builder(context)
            .setIcon(R.drawable.bg_copy)
            .setPositiveButton("Copy", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id)
                {
                    utils.copyToClipboard(getEditorText());
                    utils.showToast("Copied to Clipboard !!", 1);
                }
            }).setNegativeButton("Share", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id)
                {
                    utils.shareText(getEditorText(),
                            "\n\n-Made by Harakat Keyboard");
                    utils.showToast("Preparing...", 1);
                }
            }).create().show();
    }


    @Override
    public void onDestroy() {
        // Like the stop save, writes only text that differs from savedText, so an editor whose
        // content has not loaded yet does not empty the file.
        if (!getEditorText().equals(savedText)) TextFileLoader.writeText(file, getEditorText(), new TextFileSaveCallback(this,0));
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // With changes, the back press is not passed on and the write goes through
        // NoteEditorSaveCallback with true; without changes the activity goes back normally.
        if (editText != null && editText.getText() != null && !getEditorText().equals(savedText))
        {
            TextFileLoader.writeText(file, getEditorText(), new NoteEditorSaveCallback(this,true));
        }
        else
        {
            super.onBackPressed();
        }
    }


    @Override
    public void onStop() {
        // Saves changed text each time the screen leaves view, so edits are kept even if the
        // activity is never destroyed. Text equal to savedText, as before the content has loaded,
        // is not written.
        if (!getEditorText().equals(savedText)) TextFileLoader.writeText(file, getEditorText(), new TextFileSaveCallback(this,0));
        super.onStop();
    }
}
