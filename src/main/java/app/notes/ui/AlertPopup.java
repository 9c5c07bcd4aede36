/*
 * Builds a keyboard alert popup from a title, a message and up to three labelled buttons, each
 * paired with an optional Runnable. The constructor inflates the layout, hides each part whose
 * text is null or empty, and wires each visible button to a DialogButtonListener carrying a code:
 * 1 for positive, 2 for middle and 3 for negative. A tap on the background uses code 0. Every code
 * ends in the callback's onDismiss, after the button's Runnable if one was given. The caller must
 * still assign callback and show the popup, since neither happens here.
 */
package app.notes.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltavex.NotesKeyboard.R;

import info.hoang8f.widget.FButton;

import app.dialogs.ToastHelper;

/**
 * Keyboard popup showing an alert with a title, a message and up to three buttons.
 */
public class AlertPopup extends PopupWindow {
    public interface AlertCallback {
    }
    /**
     * DialogButtonListener casts this to KeyboardController.AlertCallbackImpl on every tap, so it
     * must hold such an instance before any part of the popup can be touched.
     */
    public AlertCallback callback;

    public static final int NONE_CODE = 0;


    public Context context;
    public View anchorView;
    public ToastHelper host;
    public String title;
    public String message;
    public String positiveText;
    public Runnable positiveAction;
    public String negativeText;
    public Runnable negativeAction;
    public String middleText;
    public Runnable middleAction;

    public AlertPopup(@NonNull View anchorView, @NonNull ToastHelper host, String title,  String message, String positiveText, Runnable positiveAction, String negativeText, Runnable negativeAction, String middleText, Runnable middleAction) {
        super(host.context);
        this.context = host.context;
        this.anchorView = anchorView;
        this.host = host;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.positiveAction = positiveAction;
        this.negativeText = negativeText;
        this.negativeAction = negativeAction;
        this.middleText = middleText;
        this.middleAction = middleAction;

        // Inflate the popup layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView;
        popupView = inflater.inflate(R.layout.popup_kb_alert, null, false);


        // Software layer rendering is applied only from API 27 on, and any exception from
        // setLayerType is swallowed so the popup still builds with its default layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                popupView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception ignored) {
            }
        }
        // A tap on the root view outside the buttons and text uses code 0, which only dismisses
        // and runs none of the three actions.
        popupView.setOnClickListener(new DialogButtonListener(this, 0));

        Button positiveButton = (FButton) popupView.findViewById(R.id.tvPos);
        Button negativeButton = (FButton) popupView.findViewById(R.id.tvNeg);
        Button middleButton = (FButton) popupView.findViewById(R.id.tvMid);
        TextView messageView = popupView.findViewById(R.id.tvMsg);
        // A click listener makes the message view consume its own taps; without one the touch
        // falls through to the root view and dismisses the popup.
        messageView.setOnClickListener(NoteEditorClickListener.noopInstance);
        TextView tvTitle = popupView.findViewById(R.id.tvTitle);
        // Same reason as the message view: taps on the title must not reach the dismissing root
        // listener.
        tvTitle.setOnClickListener(TextEditorClickListener.noopInstance);

        if (title == null || title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        }
        else
        {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        }
        else
        {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
        // An empty label hides the button and leaves it without a listener, so its Runnable can
        // never run. A label with a null Runnable still shows a button that only dismisses.
        if (TextUtils.isEmpty(positiveText)) {
            positiveButton.setVisibility(View.GONE);
        }
        else
        {
            positiveButton.setText(positiveText);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new DialogButtonListener(this, 1));
        }
        if (TextUtils.isEmpty(middleText)) {
            middleButton.setVisibility(View.GONE);
        }
        else
        {
            middleButton.setText(middleText);
            middleButton.setVisibility(View.VISIBLE);
            middleButton.setOnClickListener(new DialogButtonListener(this, 2));
        }
        if (TextUtils.isEmpty(negativeText)) {
            negativeButton.setVisibility(View.GONE);
        }
        else
        {
            negativeButton.setText(negativeText);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setOnClickListener(new DialogButtonListener(this, 3));
        }
        // Width wraps the content while height fills the parent. ALWAYS_VISIBLE asks for the soft
        // input area to stay shown when this window gets input focus.
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
