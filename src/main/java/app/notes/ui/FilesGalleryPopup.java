/*
 * Shows a keyboard popup for browsing files under a root folder. It has a horizontal strip of the
 * folders from the root down to the current one, and a three-column grid of the current folder's
 * entries. loadFolder is the one place that changes currentDir and refills both adapters, and
 * GalleryItemListener calls it when a folder entry is tapped. The navigation, enter, backspace and
 * paste buttons work through callback, which their listeners cast to
 * KeyboardController.GalleryCallbackImpl, so callback must be set before any button is touched.
 * The constructor also loads a native ad into the layout's template view.
 */
package app.notes.ui;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.images.gallery.FileHelper;
import com.zaltavex.NotesKeyboard.images.gallery.FolderAdapter;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAdapter;

import app.ads.AdManager;
import app.dialogs.AppPrefs;
import app.dialogs.ToastHelper;
import app.folders.FolderClickListener;
import app.gallery.SelectedFileHolder;
import app.keyboard.ui.KeyboardController;
import app.text.PathBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keyboard popup that browses the gallery folders and their files, with navigation keys.
 */
public class FilesGalleryPopup extends PopupWindow {
    public interface GalleryCallback {
    }
    /**
     * Left unassigned by the constructor; the key, close and paste listeners all cast it to
     * KeyboardController.GalleryCallbackImpl, so it must be set before the popup is touched.
     */
    public GalleryCallback callback;
    /**
     * Gives GalleryItemListener the sharingOptions, inputConnection and showAlert it needs when an
     * entry is tapped.
     */
    public KeyboardController controller;
    public static final int NONE_CODE = 0;

    /**
     * Fires the click on press and repeats it while the view stays pressed.
     */
    public static class RepeatTouchListener implements View.OnTouchListener {
        /**
         * These are milliseconds, since they are added to SystemClock.uptimeMillis(). With the 400
         * and 100 used below, a held key clicks at 0 ms, then at 400, 500, 600 and so on until
         * release.
         */
        public final int repeatInterval;
        public final View.OnClickListener clickListener;
        /**
         * Created without a Looper, so it posts to the looper of the thread that builds the
         * listener.
         */
        public android.os.Handler handler = new android.os.Handler();

        /**
         * Each run reschedules itself before clicking and tags the post with pressedView, so one
         * removeCallbacksAndMessages(pressedView) on release cancels the pending repeat. A null
         * pressedView means the key was released and ends the chain.
         */
        public Runnable repeatRunnable = new Runnable() {
            @Override
            public void run() {
                if (pressedView == null) return;
                handler.removeCallbacksAndMessages(pressedView);
                handler.postAtTime(this, pressedView, SystemClock.uptimeMillis() + repeatInterval);
                clickListener.onClick(pressedView);
        }
        };
        public View pressedView;
        public int initialDelay;

        public RepeatTouchListener(int initialDelay, int repeatInterval, View.OnClickListener clickListener) {
            if (initialDelay < 0 || repeatInterval < 0) {
                throw new IllegalArgumentException("negative interval");
            }
            this.initialDelay = initialDelay;
            this.repeatInterval = repeatInterval;
            this.clickListener = clickListener;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressedView = view;

                    // A repeat still pending from an earlier press is removed first so two chains
                    // never run at once. The first click then fires right away, and the first
                    // repeat waits initialDelay.
                    handler.removeCallbacks(repeatRunnable);
                    handler.postAtTime(repeatRunnable, pressedView, SystemClock.uptimeMillis() + initialDelay);
                    clickListener.onClick(view);

                    // Returning true consumes the gesture, so the view's own click handling does
                    // not fire as well.
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:

                    // Up, cancel and outside all stop repeating by removing every post tagged with
                    // the pressed view.
                    handler.removeCallbacksAndMessages(pressedView);
                    pressedView = null;
                    return true;
            }

            // Moves and other actions return false and leave any scheduled repeat running.
            return false;
        }
    }
    public Context context;
    public View anchorView;
    public ToastHelper host;
    public File rootDir;
    public RecyclerView imageList;
    public RecyclerView folderList;
    public File currentDir;
    public AppPrefs settings ;

    public AdManager adLoader;
    public ImageGalleryAdapter imageAdapter;
    public FolderAdapter folderAdapter;
    public FilesGalleryPopup(@NonNull View anchorView, KeyboardController controller, @NonNull ToastHelper host, @NonNull AdManager adLoader) {
        super(host.context);
        this.context = host.context;
        this.anchorView = anchorView;
        this.host = host;
        this.controller = controller;
        this.adLoader = adLoader;
        // settings are the preferences of the AdManager passed in, which is also the one that
        // loads the ad below.
        this.settings = adLoader.prefs;

        // Inflate the popup layout

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_files_gallery, null, false);

        // Software layering is applied only from API 27 on, and a failure there is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                popupView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception ignored) {}
        }

        View ll_db_notes;

        // Standard view lookups for common buttons
        ll_db_notes = popupView.findViewById(R.id.llNewNote);
        View bt_paste_kb = popupView.findViewById(R.id.bt_paste_kb);
        View bt_mynote_kb = popupView.findViewById(R.id.bt_mynote_kb);
        AppCompatButton enterB = popupView.findViewById(R.id.enter);
        AppCompatButton downB = popupView.findViewById(R.id.down);
        AppCompatButton upB = popupView.findViewById(R.id.up);
        AppCompatButton leftB = popupView.findViewById(R.id.left);
        AppCompatButton rightB = popupView.findViewById(R.id.right);
        AppCompatButton backspaceButton = popupView.findViewById(R.id.button18);
        ll_db_notes.setOnClickListener(new NewNoteClickListener(this));
        popupView.findViewById(R.id.tvCloseFast).setOnClickListener(new CloseClickListener(this));
        bt_paste_kb.setOnClickListener(new PasteClickListener2(this));
        bt_mynote_kb.setOnClickListener(new MyNoteClickListener(this));
        enterB.setOnClickListener(new EnterKeyListener(this));
        // Down, up, left, right and backspace repeat while held: the first click is immediate,
        // then they repeat every 100 ms after a 400 ms delay. Enter fires once per click.
        downB.setOnTouchListener(new RepeatTouchListener(400, 100, new DownKeyListener(this)));
        upB.setOnTouchListener(new RepeatTouchListener(400, 100, new UpKeyListener(this)));
        leftB.setOnTouchListener(new RepeatTouchListener(400, 100, new LeftKeyListener(this)));
        rightB.setOnTouchListener(new RepeatTouchListener(400, 100, new DpadRightTargetClickListener(this)));
        backspaceButton.setOnTouchListener(new RepeatTouchListener(400, 100, new BackspaceClickListener(this)));

        TemplateView templateView = popupView.findViewById(R.id.my_template);
        // The native ad is requested into the layout's template view before the lists are set up.
        adLoader.loadNativeAd(templateView);



        folderList = popupView.findViewById(R.id.rvImageGalleryFolders);
        // Folders scroll horizontally as a path strip. Both adapters start with empty lists that
        // loadFolder fills.
        LinearLayoutManager hlm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        folderList.setLayoutManager(hlm);
        folderAdapter = new FolderAdapter(context, new ArrayList<>(),
                new FolderClickListener(this));
        folderList.setAdapter(folderAdapter);

        imageList = popupView.findViewById(R.id.rvImageGallery);
        // Files and subfolders of the current folder are laid out three per row.
        GridLayoutManager glm=new GridLayoutManager(context, 3);
        imageList.setLayoutManager(glm);
        imageAdapter = new ImageGalleryAdapter(context, new ArrayList<>(),
                new GalleryItemListener(this));
        imageList.setAdapter(imageAdapter);
        // rootDir comes from app.files.FileHelper and stays fixed. loadFolder uses it to filter
        // the path strip, while currentDir starts here and moves with navigation.
        rootDir = app.files.FileHelper.getRootFolder(context);
        currentDir = rootDir;
        rootDir.getAbsolutePath();

        // The images/gallery/notes folder under the app's files directory is created, with any
        // missing parents, before the first listing.
        File gallery_note = new File(context.getFilesDir(), "images/gallery/notes/");
        if (!gallery_note.exists())
            gallery_note.mkdirs();

        // Fills both lists for the root before the content view is set.
        loadFolder(currentDir);

        // Now, set the final content view
        setContentView(popupView);

        // Keeps the soft input shown on focus; the popup wraps its width and fills the parent's
        // height.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    }
    /**
     * Makes dir the current folder and refills both adapters, falling back to the root folder when
     * dir is null.
     */
    public final void loadFolder(File dir) {
        if (dir == null) {
            dir = app.files.FileHelper.getRootFolder(context);
        }
        currentDir = dir;
        File[] showFiles;
        // listFiles returns null when dir is not a readable directory, and that case shows an
        // empty grid. Otherwise entries keep listing order, with folders and files mixed.
        showFiles = dir.listFiles();
        dir.list();

        ArrayList<File> files = new ArrayList<>();
        if (showFiles != null) {
            files.addAll(Arrays.asList(showFiles));
        }
        imageAdapter.files = files;
        // Exceptions from the change notification are swallowed so a failed refresh does not stop
        // the path strip update below.
        try{imageAdapter.notifyDataSetChanged();}catch(Exception ignored) { }
        // Folder path from the root down to the current folder
        File base = currentDir;
        // Example: for currentDir /r/a/b, splitting on / gives the segments "", r, a and b. Each
        // segment is passed with one shared builder to PathBuilder.appendSegment, and a returned
        // path is listed only if it contains the root's absolute path.
        String[] parts = base.getAbsolutePath().split("/");
        String basePath = base.getAbsolutePath();

        ArrayList<SelectedFileHolder> list = new ArrayList<>();

        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            String path = PathBuilder.appendSegment(sb,p, "/");
            if (path.contains(rootDir.getAbsolutePath())) {
                list.add(FileHelper.toSelectedFile(new File(path)));
            }
        }
        // The adapter's list is replaced outright rather than merged with the previous folders.
        folderAdapter.folders = list;
        folderAdapter.notifyDataSetChanged();
        try{
            // Scrolls to the last entry, the deepest folder in the path, but only when the adapter
            // holds a RecyclerView; any error here is ignored.
            RecyclerView rr =folderAdapter.recyclerView;
            if (rr != null) {
                rr.scrollToPosition(list.size() - 1);
            }
        }
        catch (Exception ignored) { }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
