/*
 * Runs a caller's action only when both the device network and the app's online setting allow it.
 * Otherwise it shows a dialog: a device-offline one whose button opens the wireless settings
 * screen, or an app-offline one whose button runs the action. The returned ConnectionStatus tells
 * which branch was taken. Because the action may run later from the dialog, it is not guaranteed
 * to have run when the method returns. Cancelling either dialog runs the optional cancel action.
 */
package com.here.components.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.widget.AppOfflineDialogBuilder;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.maps.components.R;

/**
 * Helper methods which check connection
 */

public class CheckConnectionUtils {

    // Runs the command if connection is OK, otherwise shows a popup
    // *** It needs an app UI context to show the popup ***

    // Returns the connection status
    // If there is no connection, popup is shown, and option to configure connection manually
    // If there is connection but application is set to "Offline", popup is shown, and option to just go online
    @NonNull
    public static ConnectionStatus checkConnectionBeforeExecute(@NonNull final Context context, @NonNull final Runnable command) {
        // Same check with no cancel action.
        return checkConnectionBeforeExecute(context, command, null);
    }

    @NonNull
    public static ConnectionStatus checkConnectionBeforeExecute(@NonNull final Context context, @NonNull final Runnable command, @Nullable final Runnable cancelCommand) {
    	// Stays CONNECTED unless one of the dialog branches below replaces it.
    	ConnectionStatus result = ConnectionStatus.CONNECTED;

        NetworkManager.getInstance().updateConnectivity();
        if (!NetworkManager.getInstance().isConnected()) {
            result = ConnectionStatus.DEVICE_OFFLINE;
            // The context must be able to show a dialog. The command never runs on this path.
            new DeviceOfflineDialogBuilder(context).setMessage(R.string.comp_ev_no_connection_dialog)
            .setPositiveButton(R.string.comp_confirmation_dialog_settings,
                    new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Opens the system wireless settings from the given context; the
                            // command is not run afterwards.
                            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        }
                    })
            .setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(final DialogInterface dialog) {
                    dialog.dismiss();
                    if (cancelCommand != null) {
                        cancelCommand.run();
                    }
                }
            })
            .show();
        }
        else if (!GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            // Reached only when the network is up but the app's AllowOnlineConnection setting is
            // false.
            result = ConnectionStatus.APP_OFFLINE;
            new AppOfflineDialogBuilder(context)
            .setPositiveButton(R.string.comp_app_dialog_go_online,
                    new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Runs from the button, so it executes after this method has already
                            // returned APP_OFFLINE.
                            command.run();

                        }
                    })
            .setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(final DialogInterface dialog) {
                    dialog.dismiss();
                    if (cancelCommand != null) {
                        cancelCommand.run();
                    }
                }
            })
            .setMessage(R.string.comp_ev_application_offline)
            .show();
        } else {
            // The only path where the command runs before the method returns.
            command.run();
        }
        return result;
    }

    /**
     * Which path checkConnectionBeforeExecute took: CONNECTED ran the command at once, while
     * APP_OFFLINE and DEVICE_OFFLINE showed a dialog.
     */
    public enum ConnectionStatus {
        CONNECTED,
        APP_OFFLINE,
        DEVICE_OFFLINE
    }
}
