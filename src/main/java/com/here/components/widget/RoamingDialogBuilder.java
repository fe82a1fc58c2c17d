/*
 * Builds a non-cancelable alert warning about roaming costs with two buttons. Both buttons record
 * through RoamingManager that the user was notified of roaming costs. The disconnect button also
 * turns off online connection and traffic through asynchronous settings writes and logs a switch
 * to offline mode. showRoamingDialog builds the dialog and shows it in one call.
 */
package com.here.components.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.RoamingManager;

public class RoamingDialogBuilder {
    @NonNull
    public static Dialog createRoamingDialog(final Activity hostActivity) {
        // The two warning strings are joined with %n, the platform line separator, into a two-line
        // message.
        String message2 =
                hostActivity.getString(com.here.maps.components.R.string.comp_general_roaming_warning_2);
        HereAlertDialogBuilder dialogBuilder = new HereAlertDialogBuilder(new ContextThemeWrapper(
                hostActivity, com.here.maps.components.R.style.Dialog))
                .setMessage(String.format("%s%n%s",
                        hostActivity.getString(com.here.maps.components.R.string.comp_general_roaming_warning_1),
                        message2))
                .setCancelable(false)
                .setNegativeButton(com.here.maps.components.R.string.comp_general_roaming_warning_disconnect, (dialog, which) -> {
                    dialog.dismiss();
                    // Recorded on both buttons, so the notified flag is set whichever choice is
                    // made.
                    RoamingManager.getInstance().setNotifiedRoamingCosts(true);
                    //disable all online components
                    GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.setAsync(false);

                    Analytics.log(new AnalyticsEvent.OfflineModeChange(AnalyticsEvent.OfflineModeChange.TargetMode.OFFLINE));
                    // make sure traffic is disabled
                    GeneralPersistentValueGroup.getInstance().TrafficEnabled.setAsync(false);
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> RoamingManager.getInstance().setNotifiedRoamingCosts(true));
        return dialogBuilder.build();
    }

    public static void showRoamingDialog(final Activity activity) {
        createRoamingDialog(activity).show();
    }
}
