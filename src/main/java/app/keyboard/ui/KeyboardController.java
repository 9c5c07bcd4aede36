package app.keyboard.ui;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.cloudsettings.CloudSettingsManager;
import app.dialogs.AppPrefs;
import app.dialogs.ToastHelper;
import app.gallery.RecentFilesAdapter;
import app.notelist.NoteListAdapter;
import app.notes.ui.AlertPopup;
import app.notes.ui.FilesGalleryPopup;
import app.notes.ui.KeyboardNotesPopup;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.notes.NotesDbHelper;

import java.util.ArrayList;
import java.util.Objects;

import sharing.ImageSharingOptions;

public class KeyboardController {
    public final InputMethodService service;
    public InputConnection inputConnection;
    public AppPrefs prefs;
    public ImageSharingOptions galleryHelper;
    public ToastHelper prefHelper;
    public AdManager appConfig;
    public RecentFilesAdapter imageOptions;
    public NoteListAdapter noteOptions;
    public RecyclerView menuList;
    public RecyclerView noteList;
    public RecyclerView fileList;
    public MenuItemAdapter menuAdapter;
    public NotesDbHelper noteHelper;
    public RelativeLayout rootLayout;
    public ArrayList<PopupWindow> popups;

    public KeyboardNotesPopup notesPopup = null;
    public FilesGalleryPopup filesPopup = null;
    public AlertPopup alertPopup = null;

    public KeyboardController(InputMethodService inputMethodService, InputConnection inputConnection) {



        this.service = inputMethodService;
        appConfig = (new AdManager(this.service));
        prefs = appConfig.prefs;
        prefs.getUsedCount();
        prefHelper = new ToastHelper(this.service);
        this.inputConnection = inputConnection;
        this.createKeyboardView();

    }

    public void trackPopup(PopupWindow popup) {
        if (popups == null) popups = new ArrayList<PopupWindow>();
        popups.add(popup);
    }

    public void dismissPopups() {
        if (popups == null) return;

        try {
            for (PopupWindow popup : popups) {
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }

    public InputConnection currentInputConnection() {
        return service.getCurrentInputConnection();
    }


    public View createKeyboardView() {

        noteHelper = new NotesDbHelper(service);
        if (appConfig == null) {
            appConfig = new AdManager(service);
            prefs = appConfig.prefs;
            prefHelper = new ToastHelper(service);
        }
        LayoutInflater inflater = this.service.getLayoutInflater();
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.kb_menus, null);

        Objects.requireNonNull(this.prefHelper);
        if (Build.VERSION.SDK_INT >= 27) {
            try {
                this.rootLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception unused) {
            }
        }
        this.inputConnection = service.getCurrentInputConnection();

        CloudSettingsManager readr = new CloudSettingsManager(prefHelper, prefs);
        readr.update(false, new KeyboardLogListener(this, 1));
        return rootLayout;

    }

    public final void checkVersion() {

        int oldVersion = prefs.prefsColor.getInt("getVersionCode", 0);
        Objects.requireNonNull(prefHelper);
        if (oldVersion != 3) {
            prefs.prefsColor.edit().putInt("getVersionCode", 3).apply();
            prefHelper.showErrorToast("Keyboard   😍 Updated ✔");
        }
    }

    public void showSimpleAlert(String title, String message, String positiveLabel, Runnable positiveAction, String neutralLabel, Runnable neutralAction) {
        showAlert(title, message, positiveLabel, positiveAction, neutralLabel, null, null, null);
    }

    public void showAlert(String title, String message, String positiveBtnLabel, Runnable positiveAction, String neutralButton, Runnable negativeAction, String negativeButton, Runnable negativeActionOptional) {

        if (alertPopup != null && alertPopup.isShowing()) {
            alertPopup.dismiss();
            alertPopup = null;
        } else if (alertPopup != null) {
            alertPopup = null;
        }

        LayoutInflater layoutInflater = (LayoutInflater) this.service.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater != null) {
            View popupView = layoutInflater.inflate(R.layout.popup_kb_alert, null);
            alertPopup = new AlertPopup(popupView, prefHelper, title, message, positiveBtnLabel, positiveAction, neutralButton, negativeAction, negativeButton, negativeActionOptional);
            alertPopup.setWidth(-1);
            alertPopup.setHeight(-2);

            alertPopup.showAtLocation(this.rootLayout, 80, 0, 0);

            alertPopup.callback = new AlertPopup.AlertCallback() {
                @Override
                public void onDismiss() {
                    if (alertPopup != null) alertPopup.dismiss();
                    alertPopup = null;
                }
            };

            trackPopup(alertPopup);
        }
    }


    public void showFilesPopup() {
        dismissPopups();

        LayoutInflater layoutInflater = (LayoutInflater) this.service.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater != null) {

            View popupView = layoutInflater.inflate(R.layout.popup_files_gallery, null);
            filesPopup = new FilesGalleryPopup(popupView, this, prefHelper, this.appConfig);
            filesPopup.setWidth(-1);
            filesPopup.setHeight(-2);

            filesPopup.showAtLocation(this.rootLayout, 80, 0, 0);

            filesPopup.callback = new FilesGalleryPopup.GalleryCallback() {
                @Override
                public void onKeyEvent(KeyEvent event) {
                    if (event == null) {
                        dismissPopups();
                    } else {
                        inputConnection.sendKeyEvent(event);
                    }
                }
            };

            trackPopup(filesPopup);
        }
    }


    public void showNotesPopup() {
        dismissPopups();

        LayoutInflater layoutInflater = (LayoutInflater) this.service.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater != null) {

            View popupView = layoutInflater.inflate(R.layout.popup_kb_db_notes, null);
            notesPopup = new KeyboardNotesPopup(popupView, prefHelper, this.appConfig, this.noteHelper);
            notesPopup.setWidth(-1);
            notesPopup.setHeight(-2);

            notesPopup.showAtLocation(this.rootLayout, 80, 0, 0);

            notesPopup.callback = new KeyboardNotesPopup.KeyboardCallback() {

                public void onKeyEvent(KeyEvent event) {
                    if (event == null) {
                        dismissPopups();
                    } else {
                        inputConnection.sendKeyEvent(event);
                    }
                }
            };

            trackPopup(notesPopup);
        }
    }
}
