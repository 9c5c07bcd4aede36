/*
 * Shows a keyboard popup of saved notes in a two-column grid, read once from NotesDbHelper in the
 * sort order taken from the preferences. When the clipboard has text, a separate one-item grid
 * holds it. Both grids use NoteListAdapter with a NoteActionHandler bound to this popup.
 * Navigation, enter, backspace, paste and menu buttons get listeners bound to this popup, with
 * held navigation and backspace keys repeating. Both lists are built only in the constructor,
 * which also loads a native ad into the layout's template view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;
import com.zaltavex.NotesKeyboard.notes.NotesDbHelper;

import app.ads.AdManager;
import app.dialogs.AppPrefs;
import app.dialogs.ToastHelper;
import app.notelist.NoteItem;

import java.util.ArrayList;

/**
 * Keyboard popup listing the saved notes, with the clipboard text as an extra note and navigation keys.
 */

public class KeyboardNotesPopup extends PopupWindow  {


    public interface KeyboardCallback {
    }

    public KeyboardCallback callback;
    public AdManager adLoader;
    /**
     * Stays null unless the clipboard had text when the popup was built.
     */
    public RecyclerView clipBoardList;

    /**
     * Fires the click on press and repeats it while the view stays pressed.
     */
    public static class RepeatTouchListener implements View.OnTouchListener {
        /**
         * Milliseconds between repeats. With the 400 and 100 used below, holding a key clicks at 0
         * ms, then at 400, 500, 600 and so on.
         */
        public final int repeatInterval;
        public final View.OnClickListener clickListener;
        public android.os.Handler handler = new android.os.Handler();

        /**
         * Reschedules itself, tagged with pressedView, before each click, so release can cancel
         * the next run by that tag. Once pressedView is null the chain ends.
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
            // Negative delays are rejected at construction. Zero is allowed and makes each repeat
            // follow the last one with no delay.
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

                    // Clears a pending repeat from an earlier press, then clicks at once and
                    // schedules the first repeat after initialDelay.
                    handler.removeCallbacks(repeatRunnable);
                    handler.postAtTime(repeatRunnable, pressedView, SystemClock.uptimeMillis() + initialDelay);
                    clickListener.onClick(view);

                    // Consuming the down event keeps the view's own click handling from firing
                    // too.
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:

                    // All three end actions cancel by the view tag and clear pressedView, which
                    // also stops a run that is already queued.
                    handler.removeCallbacksAndMessages(pressedView);
                    pressedView = null;
                    return true;
            }

            // Moves and other actions return false and do not touch the repeat.
            return false;
        }
    }
    public NotesDbHelper notesRepo;

    public AppPrefs settings ;


    public Context context;
    public View anchorView;
    public ToastHelper host;


    public KeyboardNotesPopup(@NonNull View anchorView, @NonNull ToastHelper host, @NonNull AdManager adLoader, NotesDbHelper notesRepo) {
        super(host.context);
        this.context = host.context;
        this.anchorView = anchorView;
        this.host = host;
        // The adLoader and settings set here are replaced just below; notesRepo is the field from
        // this block that is kept.
        this.adLoader = adLoader;
        this.settings = adLoader.prefs;
        this.notesRepo = notesRepo;


        // The popup uses its own ad loader and its preferences
        this.adLoader = new AdManager(context);
        this.settings = this.adLoader.prefs;
        // Inflate the popup layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView;
        popupView = inflater.inflate(R.layout.popup_kb_db_notes, null, false);


         RecyclerView rvSymbols = popupView.findViewById(R.id.rvSymbols);
         // Two-column grid for the saved notes.
         rvSymbols.setLayoutManager(new GridLayoutManager(context,2));

        View bt_paste_kb, bt_mynote_kb;
        AppCompatButton backspaceButton, enterButton, upButton, downButton, leftButton, rightButton;
        View tvcloseFast;
        View ll_db_notes;
        ll_db_notes = popupView.findViewById(R.id.llNewNote);

        tvcloseFast = popupView.findViewById(R.id.tvCloseFast);

        // The new-note row and the close view get their own click listeners, each given this
        // popup.
        ll_db_notes.setOnClickListener(new NotesButtonClickListener(this));
        tvcloseFast.setOnClickListener(new InputActionClickListener(this));

        bt_paste_kb = popupView.findViewById(R.id.bt_paste_kb);

        bt_paste_kb.setOnClickListener(new PasteClickListener(this));

        bt_mynote_kb = popupView.findViewById(R.id.bt_mynote_kb);

        bt_mynote_kb.setOnClickListener(new NotesMenuClickListener(this));

        enterButton = popupView.findViewById(R.id.enter);
        downButton = popupView.findViewById(R.id.down);
        upButton = popupView.findViewById(R.id.up);
        leftButton = popupView.findViewById(R.id.left);
        rightButton = popupView.findViewById(R.id.right);

        backspaceButton = popupView.findViewById(R.id.button18);

        enterButton.setOnClickListener(new EnterKeyClickListener(this));

        // Held navigation and backspace keys repeat every 100 ms after a 400 ms delay; enter fires
        // once per click.
        downButton.setOnTouchListener(new RepeatTouchListener(400, 100, new DpadDownClickListener(this)));

        upButton.setOnTouchListener(new RepeatTouchListener(400, 100, new DpadUpClickListener(this)));

        leftButton.setOnTouchListener(new RepeatTouchListener(400, 100, new DpadLeftClickListener(this)));

        rightButton.setOnTouchListener(new RepeatTouchListener(400, 100, new DpadRightClickListener(this)));

        backspaceButton.setOnTouchListener(new RepeatTouchListener(400, 100, new NotesBackspaceClickListener(this)));

        // The sort mode comes from the preferences of the popup's own AdManager created above.
        ArrayList<NoteItem> list = this.notesRepo.queryNotes(settings.getSortMode( ));

        // getClipboardText must return non-null, since isEmpty is called on it directly. An empty
        // clipboard leaves rvClipBoard with no layout manager or adapter.
        if (!host.getClipboardText().isEmpty()){
             clipBoardList = popupView.findViewById(R.id.rvClipBoard);
            GridLayoutManager cliplayoutManager = new GridLayoutManager(context,2);
            clipBoardList.setLayoutManager(cliplayoutManager);
            ArrayList<NoteItem> cliplist = new ArrayList<>();
            // The clipboard text becomes a NoteF titled ClipBoard, serialized with
            // convertNoteFToJsonString and wrapped in a NoteItem of type clipboard. The same -200L
            // value fills the id and every numeric field.
            NoteF clipBoardNote = new NoteF("ClipBoard",host.getClipboardText(),"","",-200L);
             cliplist.add(new NoteItem(-200L, "ClipBoard", clipBoardNote.convertNoteFToJsonString(clipBoardNote), -200L, -200L, -200L, "clipboard", -200L, -200L));
            clipBoardList.setAdapter(new NoteListAdapter(this.context, cliplist, new NoteActionHandler(this)));
        }


        // The notes grid gets its own NoteActionHandler instance, separate from the clipboard
        // grid's.
        rvSymbols.setAdapter(new NoteListAdapter(this.context,list,new NoteActionHandler(this)));
        TemplateView templateView = popupView.findViewById(R.id.my_template);
        // The ad loads through the popup's own AdManager, not the one passed to the constructor.
        this.adLoader.loadNativeAd(templateView);

        // Now, set the final content view
        setContentView(popupView);

        // Here the software layer is set after setContentView, only from API 27 on, and any
        // failure is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                popupView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception ignored) {
            }
        }
        // Keeps the soft input shown on focus; the popup wraps its width and fills the parent's
        // height.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
