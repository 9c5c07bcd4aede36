/*
 * All three callbacks have empty bodies, so attaching this listener leaves an animation unchanged.
 * The ToastHelper it receives is only kept in a final field and never read here.
 */
package dialogs;

import android.view.animation.Animation;

import app.dialogs.ToastHelper;

/** Listens to a row's animation and does nothing with it, like the one NotesDialogs.animateView sets. */
public class ViewAnimationListener implements Animation.AnimationListener {
    public final ToastHelper toastHelper;

    public ViewAnimationListener(ToastHelper toastHelper) {
        this.toastHelper = toastHelper;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
