/*
 * Shows stored notes in a two-column grid and starts note creation from the menu, from an intent
 * whose "tag" extra is "add", or from text shared in through EXTRA_TEXT. reloadNotes queries
 * NotesDbHelper with the sort mode from AppPrefs, installs a fresh NotesAdapter, and shows or
 * hides the second native ad by note count. Sort choices from the options menu are stored and then
 * trigger that reload, and onResume reloads only when the reload flag is set. A newly inserted
 * note is looked up again and opened in NoteEditorAct.
 */
package com.zaltavex.NotesKeyboard.notes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.dialogs.AppPrefs;
import app.dialogs.NotesDialogs;
import app.notelist.NoteItem;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

import java.util.ArrayList;

public class DbNotesAct extends AppCompatActivity
{

    /**
     * Refers to this activity itself; it is the context given to the adapters, dialogs and intents
     * here.
     */
    public Context context = this;

    public NotesDialogs uiHelper;
    public AppPrefs settings;

    public NotesDbHelper noteRepo;

    public RecyclerView recyclerView;
    public ArrayList<NoteItem> notes;
    public TextView purchaseText;
    public String sharedText;

    public AdManager adManager;
    /**
     * Second native ad slot, which reloadNotes loads or hides depending on how many notes exist.
     */
    public TemplateView secondTemplate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_db_notef);

        adManager = new AdManager(context, this, true);
        uiHelper = new NotesDialogs(context);
        settings = new AppPrefs(context);
        noteRepo = new NotesDbHelper(this);
        purchaseText = findViewById(R.id.tvPurchase);

        TemplateView firstTemplate = findViewById(R.id.my_template);
        adManager.loadNativeAd(firstTemplate);


        secondTemplate = findViewById(R.id.my_template2);


        recyclerView = findViewById(R.id.rvCsDikrs);
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        notes = new ArrayList<>();
        // An adapter over an empty list is installed first, so the grid has one before the
        // reloadNotes call at the end of onCreate replaces it.
        NotesAdapter adapter = new NotesAdapter(context,notes,new NotesActionHandler(this));
        recyclerView.setAdapter(adapter);

        if(getIntent()!=null)
        {
            // The "add" tag is checked first, so when both extras are present only the new-note
            // dialog opens.
            if(getIntent().getStringExtra("tag")!=null&&
                    getIntent().getStringExtra("tag").equals("add"))
            {
                showNewNoteDialog();
            }
            else if(getIntent().getStringExtra(Intent.EXTRA_TEXT)!=null)
            {
                sharedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
                if (sharedText != null)
                {
                    // The start of the shared text is offered as the note name
                    String noteName = sharedText;
                    // Example: a 45-character shared text proposes its first 29 characters as the
                    // name; a text of 30 characters or fewer is proposed whole.
                    if(sharedText.length()>30)
                    {
                        noteName = sharedText.substring(0,29);
                    }

                    // The confirmed name goes to NewNoteListener, which is built with this
                    // activity and so can reach its public sharedText field.
                    uiHelper.showInputDialog(noteName, "give name..?",
                            "Note Name?", new NewNoteListener(this));
                }
            }
        }

        reloadNotes();

    }

    /**
     * The same getSortMode value becomes the action bar subtitle and the queryNotes argument, so
     * the subtitle names the ordering being queried.
     */
    public final void reloadNotes() {

        if(getSupportActionBar()!=null){
            getSupportActionBar().setTitle("My Notes");
            getSupportActionBar().setSubtitle(settings.getSortMode());
        }


        notes = noteRepo.queryNotes(settings.getSortMode());
        NotesAdapter adapter = new NotesAdapter(context,notes,new NotesActionHandler(this));
        recyclerView.setAdapter(adapter);

        // With fewer than three notes, for example two, the second native ad is destroyed and
        // hidden; with three or more an ad is loaded into it on each reload.
        if(notes.size()<3)
        {
            try{
                secondTemplate.destroyNativeAd();
                secondTemplate.setVisibility(View.GONE);
            }catch (Exception e){}
        }
        else {
            adManager.loadNativeAd(secondTemplate);
        }

    }

    /**
     * Stores the clicked menu title under sortModeDbNoteF in AppPrefs.prefsMain and reloads;
     * apply() updates the in-memory preferences before returning and writes to disk in the
     * background.
     */
    public final void setSortMode(String sortModeStr) {

        AppPrefs.prefsMain.edit().putString("sortModeDbNoteF", sortModeStr).apply();
        reloadNotes();

    }

    @Override
    public void onResume() {
        super.onResume();
        purchaseText.setVisibility(View.GONE);
        // The list is rebuilt only when RELOAD_FILES in AppPrefs.prefsSmall is set, and the flag
        // is then cleared so later resumes skip the query; NoteEditorAct.saveNote calls
        // setReloadFiles(true) after each successful save.
        if(AppPrefs.prefsSmall.getBoolean("RELOAD_FILES", false))
        {
            reloadNotes();
            settings.setReloadFiles(false);
        }
    }

    public void openPurchase(View view) {
        // Purchases are not available yet, a placeholder dialog is shown instead
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(uiHelper.context);
            AlertDialog.Builder params = builder;
            params.setTitle("DebugAlert");
            params.setIcon(R.mipmap.ic_launcher);
            params.setMessage("Not Ready Yet");
            params.setNeutralButton("OK", null);
            builder.create().show();
        } catch (Exception e) {}
    }

    /**
     * Asks for a name, builds a NoteF from the entered text, "user" and the current timestamp,
     * inserts it, and on success reloads the list and opens the new note.
     */
    public void showNewNoteDialog() {

        uiHelper.showInputDialog("My Note", "Name...?", "Enter Name For Note", new NotesDialogs.Callback() {
            @Override
            public void onConfirm(String text, String tag) {

                NoteF note = new NoteF(text, "user", uiHelper.getTimestampLong());

                noteRepo.insertNote(note, new NotesDbHelper.NoteDbListener() {
                    @Override
                    public void onError(String msg) {
                        uiHelper.showAlert(msg);
                    }

                    @Override
                    public void onInserted(long insertId, boolean isDoneSuccessfully) {


                        if (!isDoneSuccessfully) {
                            uiHelper.showToast("Error",1);

                        } else {

                            reloadNotes();
                            // The inserted record is found again by the note's updated value; when
                            // nothing matches, only a "Created" alert appears and no editor opens.
                            NoteItem record = noteRepo.getNoteByCreated(note.updated);
                            if (record == null) {
                                uiHelper.showAlert("Created");

                            } else {

                                uiHelper.showToast("Opening...", 1);

                                Intent intent = new Intent(context, NoteEditorAct.class);
                                intent.putExtra("dbNote", record);
                                startActivity(intent);
                            }

                        }
                    }
                });
            }

            @Override
            public void onCancel(String value) {

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_db_notef, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_new:
                showNewNoteDialog();
                return true;

            // All seven sort entries share this branch, and the clicked item's title text itself
            // becomes the stored sort mode.
            case R.id.action_sort_by_added_asc:
            case R.id.action_sort_by_added_dsc:
            case R.id.action_sort_by_edited_asc:
            case R.id.action_sort_by_edited_dsc:
            case R.id.action_sort_by_used_asc:
            case R.id.action_sort_by_used_dsc:
            case R.id.action_sort_by_name:
                setSortMode(item.getTitle().toString());
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
