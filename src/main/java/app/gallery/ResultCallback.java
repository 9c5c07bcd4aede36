/*
 * One callback type serves several asynchronous results, and the constructor argument decides both
 * the mode and how target is cast in onResult. After a file rename, it reloads the gallery and
 * reports the outcome. After a text file write, it clears the shared text and hides the save
 * control. For a launcher menu card, it opens input-method settings, the keyboard picker or the
 * share screen, depending on the key. For a rewarded ad, it records premium time and shows a
 * dialog that only its button can close.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.text.format.DateFormat;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zaltavex.NotesKeyboard.ShareAppAct;
import com.zaltavex.NotesKeyboard.images.gallery.FileMenuListener;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;
import com.zaltavex.NotesKeyboard.launcher.PremiumOptionsChooserAct;

import app.ads.AdManager;
import app.base.DialogCloseListener;
import app.base.ResultTask;
import app.dialogs.NotesDialogs;
import app.files.FileHelper;
import app.tabs.LauncherMenuFragment;
import app.util.TimeUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ResultCallback implements com.zaltavex.NotesKeyboard.images.gallery.FileHelper.RenameCallback, FileHelper.WriteCallback, AdManager.RewardCallback, ResultTask.ResultListener {
    public final Object target;
    /**
     * 0 is a FileMenuListener rename, 1 a FileNameDialogListener write, 2 a
     * PremiumOptionsChooserAct reward and 3 a LauncherMenuFragment card; mode 2 is reached through
     * the default branch.
     */
    public final int mode;

    public ResultCallback(FileMenuListener object) {
        this.mode = 0;
        this.target = object;
    }

    public ResultCallback(FileNameDialogListener object) {
        this.mode = 1;
        this.target = object;
    }

    public ResultCallback(PremiumOptionsChooserAct object) {
        this.mode = 2;
        this.target = object;
    }

    public ResultCallback(LauncherMenuFragment object) {
        this.mode = 3;
        this.target = object;
    }

    @Override
    public void onResult(boolean success, String details) {
        switch (this.mode) {
            case 0: {
                FileMenuListener menuListener = (FileMenuListener) this.target;
                NotesDialogs dialogs;
                // On success the incoming details are replaced by a fixed message; on failure the
                // details text itself becomes the toast.
                if (success) {
                    ImageGalleryAct act = menuListener.activity;
                    act.showFolder(act.currentFolder);
                    dialogs = menuListener.activity.dialogs;
                    details = "Name changed ";
                } else {
                    dialogs = menuListener.activity.dialogs;
                }
                dialogs.showToast(details, Toast.LENGTH_LONG);
                return;
            }
            case 1: {
                FileNameDialogListener listener = (FileNameDialogListener) this.target;
                if (success) {
                    listener.act.dialogs.showToast("Saved, Check the name", Toast.LENGTH_LONG);
                    ImageGalleryAct act = listener.act;
                    // The shared text is cleared only after a successful write, so on failure it
                    // is still there for another attempt.
                    act.sharedText = null;
                    act.showFolder(act.currentFolder);
                    listener.act.setSaveVisible(false);
                } else {
                    listener.act.dialogs.showAlert(details);
                }
                return;
            }
            case 3: {
                LauncherMenuFragment fragment = (LauncherMenuFragment) this.target;
                // details is the key of the tapped launcher card.
                if ("enable".equals(details)) {
                    fragment.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                } else if ("input".equals(details)) {
                    ((InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                } else if ("share".equals(details)) {
                    fragment.dialogs.openActivity(ShareAppAct.class, null);
                }
                return;
            }
            default: {
                PremiumOptionsChooserAct act = (PremiumOptionsChooserAct) this.target;
                if (success) {
                    // details carries the reward timing text, which later becomes the dialog
                    // message.
                    String rewardTiming = details;

                    Context context = act.context;
                    String text = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CANADA).format(new Date());
                    if (text == null) {
                        text = Long.toString(0);
                    }
                    // The display pattern follows the device clock setting: HH gives hours 0 to
                    // 23, while hh with a gives hours 1 to 12 plus an AM or PM marker.
                    String pattern = DateFormat.is24HourFormat(context) ? "MMM dd, yyyy HH:mm:ss" : "MMM dd, yyyy hh:mm:ss a";
                    SimpleDateFormat currentSdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
                    currentSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    SimpleDateFormat serverSdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
                    serverSdf.setTimeZone(TimeZone.getDefault());
                    try {
                        serverSdf.format(currentSdf.parse(text));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // addPremium receives the current time in milliseconds as the moment of the
                    // grant.
                    long nowMillis = TimeUtil.nowMillis();
                    act.premiumStore.addPremium(nowMillis);
                    AlertDialog.Builder builder = new AlertDialog.Builder(act.context);
                    AlertDialog.Builder params = builder;
                    params.setTitle("Added Premium for 3 Hours");
                    params.setMessage(rewardTiming);
                    // DialogCloseListener in mode 7 handles the only button. setCancelable(false)
                    // blocks the back key and outside taps, so that button is the only way to
                    // close the dialog.
                    DialogCloseListener listener = new DialogCloseListener(act, 7);
                    params.setPositiveButton("Okay, Close this", listener);
                    params.setCancelable(false);
                    builder.create().show();
                } else {
                    // On a failed reward, the details text is shown through the activity's helper
                    // rather than its dialogs.
                    act.helper.showAlert(details);
                }
                return;
            }
        }
    }
}
