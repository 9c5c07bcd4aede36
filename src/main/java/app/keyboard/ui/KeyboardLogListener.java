package app.keyboard.ui;

import android.util.Log;

import app.cloudsettings.CloudSettingsManager;

import java.util.Objects;

/**
 * A listener for handling events from the MenuItemAdapter and CloudSettingsManager.
 * Logs the result message.
 */
public final class KeyboardLogListener implements MenuItemAdapter.OnMenuItemListener,
    CloudSettingsManager.ResultCallback {

    public final KeyboardController controller;

    @Override
    public void onResult(boolean success, String message) {
        Objects.requireNonNull(controller.toastHelper);
        Log.d("KeyboardService :", message);

    }

    public KeyboardLogListener(KeyboardController controller, int type) {
        this.controller = controller;
    }
}
