/*
 * Edits the text of one stored note, received as a NoteItem under the "dbNote" extra and converted
 * to a NoteF for its name and content. savedText holds the text as last loaded or saved; a back
 * press and onDestroy save only when the editor text differs from it, while the Save button always
 * saves. saveNote writes the content and a new timestamp into the record's JSON and updates the
 * database. On success it sets the list reload flag and shows an interstitial through
 * NoteEditorSaveCallback. context, utils, prefs and adManager come from BaseActivity.
 */
package com.zaltavex.NotesKeyboard.notes;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.notelist.NoteEditorSaveCallback;
import app.notelist.NoteItem;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.editor.EditTSelectionChange;
import com.zaltavex.NotesKeyboard.fast.NoteF;

import app.notes.ui.NoteEditorClickListener;

import base.BaseActivity;

public class NoteEditorAct extends BaseActivity {


    public EditTSelectionChange editText;

    public NotesDbHelper noteRepo;

    public String noteTitle;
    /**
     * Record read from the intent; its json field is rewritten on each save and passed to
     * updateNote.
     */
    public NoteItem noteRecord;
    public NoteF note;

    public NoteEditorAct() {  }

    /**
     * Starts empty, takes the loaded content, then the editor text after each successful save; the
     * editor counts as unchanged while its text equals this.
     */
    public String savedText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_db_note_editor);
        overridePendingTransition(0,0);


        noteRepo = new NotesDbHelper(context);


        editText = findViewById(R.id.editText);
        editText.setHint("Type your note here..");

        findViewById(R.id.tvShortcutHelper).setOnClickListener(NoteEditorClickListener.editorInstance);
        findViewById(R.id.tvKbSelect).setOnClickListener(v -> {
            // Opens the system keyboard chooser; a null service only produces a toast.
            InputMethodManager imeManager = (InputMethodManager) NoteEditorAct.this.getSystemService(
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
            saveNote(true);
        });


        if (getIntent() == null) {

            finish();
            utils.showToast("No note found", 1);
        }
        else
        {
            // A missing extra, a null record or a record that does not convert to a NoteF each
            // show the same toast and finish.
            if(getIntent().getSerializableExtra("dbNote")!=null)
            {
                noteRecord = (NoteItem) getIntent().getSerializableExtra("dbNote");
                if(noteRecord!=null)
                {
                    note = noteRecord.toNote();
                    if(note==null)
                    {
                        utils.showToast("No note found", 1);
                        finish();
                    }
                    else
                    {
                        noteTitle = note.name;
                        savedText = note.content;
                        // A null content becomes "" so that setSelection and the later comparisons
                        // have a string to work with.
                        if(savedText==null)savedText = "";
                        if(noteTitle == null)
                        {
                            // Only noteTitle gets this timestamp-based fallback; note.name itself
                            // stays null.
                            noteTitle = "Note_"+ utils.getTimestamp();
                        }
                        setScreenTitle(noteTitle);

                        editText.setText(savedText);
                        editText.setSelection(savedText.length());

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


        adManager.loadNativeAd((TemplateView)findViewById(R.id.my_template));
        adManager.loadBannerAd((AdView)findViewById(R.id.adView));


    }

    public final String getEditorText() {
        // Never returns null, so the equals checks against savedText cannot fail on the editor
        // side.
        return editText.getText() == null ? "" : editText.getText().toString();
    }


    /**
     * Offers to copy or share the whole editor text; each button reads the text when it is
     * pressed, not when the dialog opens.
     */
    public void copy2Clipboard(View view){   new android.app.AlertDialog.Builder(context)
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

        // Saves on destroy only when the text differs from the last loaded or saved text.
        // saveNote returns early when no note was loaded.
        if (!getEditorText().equals(savedText)) saveNote(false);
        super.onDestroy();

    }

    /**
     * saveNote(false) comes from onDestroy, and saveNote(true) comes from the Save button and a
     * back press; isClosing reaches NoteEditorSaveCallback only after a successful update.
     */
    public final void saveNote(boolean isClosing) {
        // Nothing to save when no note was loaded
        if (note == null || noteRecord == null) {
            return;
        }
        note.content = getEditorText();
        // The timestamp is set before serializing, so the stored JSON carries both the new content
        // and the new time.
        note.updated = utils.getTimestampLong();
        noteRecord.json = note.toJsonString();
        if(noteRepo.updateNote(noteRecord))
        {

            // Updating savedText here makes a later back press or onDestroy with unchanged text
            // skip saving.
            savedText = getEditorText();
            utils.showToast(getString(R.string.saved),1);
            // Sets the reload flag that DbNotesAct.onResume checks and clears.
            prefs.setReloadFiles(true);
            adManager.showInterstitialAd(new NoteEditorSaveCallback(this,isClosing));
        }
        else
        {
            // On failure savedText is left as it was, so the edits still count as unsaved.
            utils.showAlert("failed to Save");
        }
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

        // With unsaved changes the back press is not passed on and saveNote(true) runs instead;
        // without changes the activity goes back normally.
        if (editText != null && editText.getText() != null && !getEditorText().equals(savedText))
        {
            saveNote(true);
        }
        else
        {
            super.onBackPressed();
        }

    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
