/*
 * Shows a themed alert telling the user that mock route playback has finished, and only when the
 * activity is in the foreground.
 */
package com.here.app.utils;

import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import com.here.components.core.BaseActivity;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.ftu.R;

/**
 * Utilities to open MOCK dialogs.
 */
public class MockDialogUtils {

    public static void showTraceFinishedDialog(@NonNull final BaseActivity activity) {
        activity.runOnUiThread(() -> {
            // The check runs when the posted task executes on the UI thread; if the activity is
            // not RESUMED by then, no dialog is shown.
            if (activity.getLifeCycleState() != BaseActivity.LifeCycleState.RESUMED) {
                return;
            }
            final ContextThemeWrapper contextThemeWrapper
                    = new ContextThemeWrapper(activity, R.style.Dialog);

            // The OK button has a null listener, so pressing it only dismisses the dialog.
            new HereAlertDialogBuilder(contextThemeWrapper)
                    .setTitle(com.here.app.maps.R.string.app_menu_settings_mock)
                    .setMessage(com.here.app.maps.R.string.app_route_playback_finished)
                    .setPositiveButton(android.R.string.ok, null)
                    .build()
                    .show();
        });
    }

}
