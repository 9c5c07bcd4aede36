/*
 * Builds and owns the keyboard's menu view for an input method service and coordinates the popups
 * shown over it. Construction creates the ad manager, preferences and toast helper. It then
 * inflates a layout holding a three-item menu grid, a notes strip, a recent-images strip and six
 * action keys, whose listeners call back into this controller. The alert, notes and files popups
 * are anchored at the bottom of rootLayout and registered in one shared list, so opening the notes
 * or files popup first closes whatever is open.
 */
package app.keyboard.ui;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.cloudsettings.CloudSettingsManager;
import app.dialogs.AppPrefs;
import app.dialogs.ToastHelper;
import app.files.RecentImages;
import app.gallery.RecentFilesAdapter;
import app.notelist.NoteListAdapter;
import app.notes.ui.AlertPopup;
import app.notes.ui.FilesGalleryPopup;
import app.notes.ui.KeyboardNotesPopup;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.launcher.ItemMn;
import com.zaltavex.NotesKeyboard.notes.NotesDbHelper;

import java.util.ArrayList;
import java.util.Objects;

import app.sharing.ImageSharingOptions;

public class KeyboardController {
    public final InputMethodService service;
    /**
     * Replaced by the service's current connection each time createKeyboardView runs, so it can
     * differ from the constructor argument.
     */
    public InputConnection inputConnection;
    public AppPrefs prefs;
    public ImageSharingOptions sharingOptions;
    public ToastHelper toastHelper;
    public AdManager adManager;
    public RecentFilesAdapter recentFilesAdapter;
    public NoteListAdapter notesAdapter;
    public RecyclerView menuList;
    public RecyclerView noteList;
    public RecyclerView fileList;
    public MenuItemAdapter menuAdapter;
    public NotesDbHelper noteHelper;
    public RelativeLayout rootLayout;
    /**
     * Created by the first trackPopup call; holds the popups that were still showing when the last
     * popup was added, plus that popup.
     */
    public ArrayList<PopupWindow> popups;

    /**
     * Each holds the latest popup of its kind; AlertCallbackImpl sets alertPopup back to null when
     * the alert is dismissed.
     */
    public KeyboardNotesPopup notesPopup = null;
    public FilesGalleryPopup filesPopup = null;
    public AlertPopup alertPopup = null;

    public KeyboardController(InputMethodService inputMethodService, InputConnection inputConnection) {



        this.service = inputMethodService;
        adManager = (new AdManager(this.service));
        // Preferences come from the ad manager, so the ad manager must be built first.
        prefs = adManager.prefs;
        prefs.getUsedCount();
        toastHelper = new ToastHelper(this.service);
        this.inputConnection = inputConnection;
        // createKeyboardView also builds the notes helper, replaces inputConnection and runs the
        // version check and the cloud settings update.
        this.createKeyboardView();

    }

    public void trackPopup(PopupWindow popup) {
        if (popups == null) popups = new ArrayList<PopupWindow>();
        // Walking backward keeps the indices valid while closed popups are removed; dismissed
        // popups leave the list here, not in dismissPopups.
        for (int i = popups.size() - 1; i >= 0; i--) if (!popups.get(i).isShowing()) popups.remove(i);
        popups.add(popup);
    }

    public void dismissPopups() {
        if (popups == null) return;

        // An exception while dismissing stops the loop and is ignored, so popups after the failing
        // one can stay open.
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
        // The ad manager, preferences and toast helper are built here only when adManager is null;
        // the constructor has already built them.
        if (adManager == null) {
            adManager = new AdManager(service);
            prefs = adManager.prefs;
            toastHelper = new ToastHelper(service);
        }
        LayoutInflater inflater = this.service.getLayoutInflater();
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.kb_menus, null);

        Objects.requireNonNull(this.toastHelper);
        // On API 27 and later the root view uses software rendering; if that call fails, the
        // default layer type stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                this.rootLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception unused) {
            }
        }
        this.inputConnection = service.getCurrentInputConnection();

        // The menu grid, the notes strip, the recent-images strip and the keys
        menuList = rootLayout.findViewById(R.id.rvMenu);
        menuList.setLayoutManager(new GridLayoutManager(service, 3));
        ArrayList<ItemMn> items = new ArrayList<>();
        items.add(new ItemMn(service.getString(R.string.kb_photos), "photos", ContextCompat.getDrawable(service, R.drawable.ic_kb_photos)));
        items.add(new ItemMn(service.getString(R.string.shareApp), "share", ContextCompat.getDrawable(service, R.drawable.ic_kb_share)));
        items.add(new ItemMn(service.getString(R.string.kb_my_note), "my_note", ContextCompat.getDrawable(service, R.drawable.ic_kb_my_note)));
        // The three items carry the tags photos, share and my_note, in that order.
        menuAdapter = new MenuItemAdapter(service, items, new KeyboardLogListener(this, 0), prefs);
        menuList.setAdapter(menuAdapter);

        noteList = rootLayout.findViewById(R.id.rvNotes);
        noteList.setLayoutManager(new LinearLayoutManager(service, RecyclerView.HORIZONTAL, false));
        // Notes are read once here, ordered by the stored sort mode.
        notesAdapter = new NoteListAdapter(service, noteHelper.queryNotes(prefs.getSortMode()), new NoteOptionsListener(this));
        noteList.setAdapter(notesAdapter);

        fileList = rootLayout.findViewById(R.id.rvFiles);
        fileList.setLayoutManager(new LinearLayoutManager(service, RecyclerView.HORIZONTAL, false));
        recentFilesAdapter = new RecentFilesAdapter(service, RecentImages.getRecentFiles(prefs), true, new ImageOptionsListener(this));
        fileList.setAdapter(recentFilesAdapter);

        // Key actions 0 to 5: input-method picker, previous input method, delete, enter, notes, files
        int[] keys = {R.id.btPicker, R.id.btPrevious, R.id.btDelete, R.id.btEnter, R.id.btNotes, R.id.btFiles};
        for (int i = 0; i < keys.length; i++) {
            rootLayout.findViewById(keys[i]).setOnClickListener(new KeyActionClickListener(this, i));
        }
        checkVersion();

        CloudSettingsManager settingsManager = new CloudSettingsManager(toastHelper, prefs);
        // The result goes to KeyboardLogListener, which logs its message.
        settingsManager.update(false, new KeyboardLogListener(this, 1));
        return rootLayout;

    }

    public final void checkVersion() {

        // On first run the stored 0 differs from 3, so 3 is written and the toast shows; later
        // runs read 3 and skip the toast.
        int oldVersion = prefs.prefsColor.getInt("getVersionCode", 0);
        Objects.requireNonNull(toastHelper);
        if (oldVersion != 3) {
            prefs.prefsColor.edit().putInt("getVersionCode", 3).apply();
            toastHelper.showErrorToast("Keyboard   😍 Updated ✔");
        }
    }

    public void showSimpleAlert(String title, String message, String positiveLabel, Runnable positiveAction, String neutralLabel, Runnable neutralAction) {
        // Passes null for the third button's label and action.
        showAlert(title, message, positiveLabel, positiveAction, neutralLabel, neutralAction, null, null);
    }

    public void showAlert(String title, String message, String positiveBtnLabel, Runnable positiveAction, String neutralButton, Runnable negativeAction, String negativeButton, Runnable negativeActionOptional) {

        // Only one alert exists at a time: an alert that is showing is dismissed, and one that is
        // hidden is simply dropped.
        if (alertPopup != null && alertPopup.isShowing()) {
            alertPopup.dismiss();
            alertPopup = null;
        } else if (alertPopup != null) {
            alertPopup = null;
        }

        LayoutInflater layoutInflater = (LayoutInflater) this.service.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // If there is no inflater service, nothing is shown and alertPopup stays null.
        if (layoutInflater != null) {
            View popupView = layoutInflater.inflate(R.layout.popup_kb_alert, null);
            alertPopup = new AlertPopup(popupView, toastHelper, title, message, positiveBtnLabel, positiveAction, neutralButton, negativeAction, negativeButton, negativeActionOptional);
            alertPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            alertPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // rootLayout anchors the popup, so createKeyboardView must have built it first.
            alertPopup.showAtLocation(this.rootLayout, Gravity.BOTTOM, 0, 0);

            // The callback lets the popup dismiss itself and clear alertPopup.
            alertPopup.callback = new AlertCallbackImpl(this);

            // Registering the alert lets showNotesPopup and showFilesPopup close it.
            trackPopup(alertPopup);
        }
    }


    public void showFilesPopup() {
        // Closes every tracked popup, including an open alert, so the gallery becomes the only
        // popup showing.
        dismissPopups();

        LayoutInflater layoutInflater = (LayoutInflater) this.service.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater != null) {

            View popupView = layoutInflater.inflate(R.layout.popup_files_gallery, null);
            filesPopup = new FilesGalleryPopup(popupView, this, toastHelper, this.adManager);
            filesPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            filesPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            filesPopup.showAtLocation(this.rootLayout, Gravity.BOTTOM, 0, 0);

            filesPopup.callback = new GalleryCallbackImpl(this);

            trackPopup(filesPopup);
        }
    }


    public void showNotesPopup() {
        // Like showFilesPopup, this leaves no other tracked popup showing.
        dismissPopups();

        LayoutInflater layoutInflater = (LayoutInflater) this.service.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater != null) {

            View popupView = layoutInflater.inflate(R.layout.popup_kb_db_notes, null);
            // The notes popup gets the same NotesDbHelper that fills the notes strip.
            notesPopup = new KeyboardNotesPopup(popupView, toastHelper, this.adManager, this.noteHelper);
            notesPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            notesPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            notesPopup.showAtLocation(this.rootLayout, Gravity.BOTTOM, 0, 0);

            notesPopup.callback = new NotesPopupCallback(this);

            trackPopup(notesPopup);
        }
    }

    /** The alert popup's callback: dismisses the alert. */
    public static final class AlertCallbackImpl implements AlertPopup.AlertCallback {
        public final KeyboardController controller;

        public AlertCallbackImpl(KeyboardController controller) {
            this.controller = controller;
        }

        public void onDismiss() {
            // Dismisses the alert and clears the reference, so the next showAlert starts with no
            // alert left over.
            if (controller.alertPopup != null) controller.alertPopup.dismiss();
            controller.alertPopup = null;
        }
    }

    /** The files popup's callback: a null event dismisses the popups, others go to the field. */
    public static class GalleryCallbackImpl implements FilesGalleryPopup.GalleryCallback {
        public final KeyboardController controller;

        public GalleryCallbackImpl(KeyboardController controller) {
            this.controller = controller;
        }

        public void sendKeyEvent(KeyEvent event) {
            // A null event is the popup's signal to close, and it dismisses every tracked popup,
            // not only the gallery.
            if (event == null) {
                controller.dismissPopups();
            } else {
                // Uses the connection stored on the controller, which was taken in the latest
                // createKeyboardView.
                controller.inputConnection.sendKeyEvent(event);
            }
        }
    }

    /** The notes popup's callback: the same as the files popup's. */
    public static final class NotesPopupCallback extends GalleryCallbackImpl implements KeyboardNotesPopup.KeyboardCallback {
        /**
         * Adds no behavior of its own; the inherited sendKeyEvent serves the notes popup as well.
         */
        public NotesPopupCallback(KeyboardController controller) {
            super(controller);
        }
    }
}
