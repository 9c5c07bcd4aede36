/*
 * Builds the app's dialogs and toasts, and wraps clipboard copy, sharing, activity launch and
 * timestamp helpers around one Context. showInputDialog assembles a single-line input dialog and
 * hands the same Callback to DialogButtonListener for its buttons and to EditorActionListener for
 * the Done key. ButtonColorListener colours the buttons on show, and those listeners call back
 * into showToast and hideKeyboard. The loading dialog is cached in a field, so repeated calls
 * share one instance. Most methods catch and drop exceptions, so a failure leaves nothing shown
 * rather than crashing.
 */
package app.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zaltavex.NotesKeyboard.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Methods to setup dialogs or toasts for the app
 */
public class NotesDialogs {
    public Context context;
    /**
     * Built from the same context; getStringRes reads resources through it.
     */
    public ToastHelper toaster;

    public NotesDialogs(Context context) {
        this.context = context;
        this.toaster = new ToastHelper(context);
    }

    public void showInputDialog(final String initialValueStr, String hintStr, String title,
                                final Callback callback) {
        // Without a context no view or dialog can be built, so the request is dropped.
        if (context == null) {
            Log.i("dialogHelper :", "if (ctx==null) {");
            return;
        }
        try {
            AutoCompleteTextView input = new AutoCompleteTextView(context);
            // Styling failures are swallowed so the dialog still appears with default looks.
            try {
                input.setMinHeight(100);
                input.setTextSize(30f);
                input.setSingleLine();
                // Caps input at 30 characters. Filters also apply to setText below, so a longer
                // initial value is cut to 30.
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                input.setBackgroundResource(R.drawable.bg_curved_border);
            } catch (Exception e) {
                //
            }

            final AlertDialog.Builder b = new AlertDialog.Builder(context);
            AlertDialog a;
                b.setTitle(title);
                b.setView(input);
                b.setIcon(R.mipmap.ic_launcher);
                // Not cancelable, so back presses and outside taps do not close it; only the
                // buttons or the Done key do.
                b.setCancelable(false);

            b.setPositiveButton("Confirm", new DialogButtonListener(this, input, callback, 0));
            b.setNegativeButton("Cancel", new DialogButtonListener(this, input, callback, 1));
            a = b.create();
            a.setOnShowListener(new ButtonColorListener(a));
            input.setHint(hintStr);
            input.setText(initialValueStr);
            input.setImeActionLabel("done", EditorInfo.IME_ACTION_DONE);
            input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            input.setPadding(18, 8, 8, 8);
            input.setTextColor(0xff555555);
            // Selects the whole initial text so that typing replaces it.
            input.setSelection(0, input.getText().toString().length());
            input.setOnEditorActionListener(new EditorActionListener(this, input, callback, a));
            // The dialog is shown first so the input is in a visible window when it takes focus
            // and the soft keyboard is forced open.
            a.show();
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            //
        }
    }

    public AlertDialog dialog;

    /**
     * Creates the dialog on the first call and returns that same instance afterwards; the
     * ProgressBar made on later calls is discarded. The dialog is returned unshown, so the caller
     * shows and dismisses it.
     */
    public final AlertDialog getLoadingDialog() {
        ProgressBar p = new ProgressBar(context);
        if (dialog == null)
        {
            final AlertDialog.Builder b = new AlertDialog.Builder(context);
            b.setTitle("     << Loading >>");
            b.setCancelable(false);
            b.setView(p);
            dialog = b.create();
        }
        return dialog;
    }

    public void showAlert(String msgStr) {
        try {
            final AlertDialog.Builder b = new AlertDialog.Builder(context);
            b.setTitle("Alert !! \uD83D\uDC40");
            b.setIcon(R.mipmap.ic_launcher);
            b.setMessage(msgStr);
            // A null listener means OK simply dismisses the alert.
            b.setNeutralButton("OK", null);
            final AlertDialog alertDialog = b.create();
            alertDialog.show();
        } catch (Exception e) {
            //
        }
    }

    public void copyToClipboard(String textToCopy) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", textToCopy);
        clipboard.setPrimaryClip(clip);
        showToast("Copied !!", 1);
    }

    /**
     * Current date and time as a yyyyMMddHHmmss number
     */
    public long getTimestampLong() {
        // Fourteen digits always fit in a long, whose limit is nineteen digits, so parsing cannot
        // overflow. The fixed locale keeps the output in plain digits that parseLong accepts,
        // whatever the device locale.
        return Long.parseLong
                        (
                                new SimpleDateFormat("yyyyMMddHHmmss", Locale.CANADA)
                                        .format(new Date())
                        );
    }

    public String getStringRes(int id) {
        // Resolves through the application context of the context held by toaster.
        return toaster.context.getApplicationContext().getString(id);
    }

    /**
     * Gets the current date and time as yyyyMMddHHmmss
     */
    public String getTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CANADA)
                .format(new Date());
    }

    /**
     * Hides the soft keyboard of the given view
     */
    public void hideKeyboard(View view) {
        InputMethodManager im = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's own context and window token, so it works on any attached view
        // regardless of this object's context.
        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void animateView(View view, int animRes) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationStart(Animation animation) {}
        });
    }

    /**
     * Shows a styled toast; length 1 is short, 2 is long, 3 first shows a plain long toast.
     */
    public void showToast(String msg, int length) {
        // Maps the caller's codes onto Toast durations: 1 becomes 0 (short) and 2 becomes 1
        // (long). For example, length 2 is rewritten to 1 and copied into duration. Length 3
        // leaves duration at 0, so the styled toast after the plain long one is short.
        int duration = 0;
        if (length == 1) {
            length = 0;
        }
        if (length == 2) {
            length = 1;
        }
        if (length == 3) {
            try {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            } catch (Exception e) {}
        } else {
            duration = length;
        }
        try {
            // Styled with a custom TextView centred on screen. If building or showing it throws, a
            // plain toast with the same duration is tried instead.
            Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            TextView view = new TextView(context);
            view.setBackgroundResource(R.drawable.bg_green_y);
            view.setTextColor(Color.parseColor("#ff00ff"));
            view.setTextSize(25f);
            view.setTypeface(Typeface.create("serif", Typeface.BOLD));
            view.setPadding(10, 15, 10, 15);
            view.setText(msg);
            toast.setView(view);
            toast.show();
        } catch (Exception e) {
            try {
                Toast.makeText(context.getApplicationContext(), msg, duration).show();
            } catch (Exception e1) {}
        }
    }

    /**
     * Launch Activity
     *
     * @param cls activity to start
     * @param tag unused
     */
    public void openActivity(Class<?> cls, String tag) {
        if (cls == null) return;
        // NEW_TASK lets this start from a non-activity context.
        context.startActivity(new Intent(context, cls)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
    }

    public void shareApp(String packageId_) {
        String shareAppName = context.getResources().getString(
                R.string.app_name);
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // An empty id falls back to this app's own package name, so the shared link points to this
        // app.
        if (packageId_.equals("")) packageId_ = context.getPackageName();
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                shareAppName + " - App");
        final String urlM = shareAppName + "\n" + "To download from play store click on This Link "
                + " https://play.google.com/store/apps/details?id=" + packageId_ + "\n\n"
                + "Thanks ";
        sendIntent.putExtra(Intent.EXTRA_TEXT, urlM);

        context.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Share text
     */
    public void shareText(String text, String textTs) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.app_name) + " - App: \n");
        // The two parts are joined with no separator, so any spacing must come with the arguments.
        sendIntent.putExtra(Intent.EXTRA_TEXT, text + textTs);

        context.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Both input listeners call onConfirm with the trimmed, non-empty value and an empty extra;
     * the Cancel button calls onCancel with an empty string.
     */
    public interface Callback {
        void onConfirm(String value, String extra);

        void onCancel(String value);
    }
}
