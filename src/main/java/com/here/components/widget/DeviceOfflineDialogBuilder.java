/*
 * Builds the alert dialog shown when the device cannot reach the network, choosing one of three
 * messages from the current connectivity. If NetworkManager reports a connection, a timed-out
 * message is used; otherwise the Wi-Fi and mobile NetworkInfo from ConnectivityManager decide
 * whether the roaming variant applies. The constructor's positive button and any listener given
 * through setPositiveButtonListener go through an adapter that first sets the persisted
 * AllowOnlineConnection flag and then forwards the click. Static helpers open the system settings
 * or the text-to-speech settings screen.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.maps.components.R;

public class DeviceOfflineDialogBuilder extends HereAlertDialogBuilder {
    public static final String LOG_TAG = "DeviceOfflineDialogBuilder";
    public static final boolean DEBUG = false;
    /**
     * Intent for opening the Text To Speech settings dialog
     */
    public static final String ACTION_SETTINGS_TTS = "com.android.settings.TTS_SETTINGS";

    /**
     * @param context Application context.
     */
    public DeviceOfflineDialogBuilder(final Context context) {
        super(context);
        // Default message, kept when offline and the roaming check below fails.
        int messageId = R.string.comp_confirmation_dialog_device_offline;

        if (NetworkManager.getInstance().isConnected()) {
            messageId = R.string.comp_search_timed_out_dialog_message;
        } else {
            ConnectivityManager connManager = ((ConnectivityManager)context.getSystemService(
                    Context.CONNECTIVITY_SERVICE));
            NetworkInfo connWifiInfo = connManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            NetworkInfo connMobileInfo = connManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE);
            // A missing Wi-Fi NetworkInfo counts as available, while a missing mobile one counts
            // as unavailable; with no Wi-Fi info but an available, roaming mobile network, both
            // flags are true and the roaming message is chosen.
            boolean wifiAvailable
                    = (connWifiInfo != null)? connWifiInfo.isAvailable() : true;
            boolean mobileAvailable
                    = (connMobileInfo != null)? connMobileInfo.isAvailable() : false;
            if (wifiAvailable && mobileAvailable && connMobileInfo != null
                    && connMobileInfo.isRoaming()) {
                messageId = R.string.comp_confirmation_dialog_device_offline_roaming;
            }
        }

        setMessage(messageId);
        // No caller listener is forwarded here, so a click only sets the online-connection flag;
        // the negative button has no listener and just closes the dialog.
        setPositiveButton(R.string.comp_confirmation_dialog_settings,
                createOkButtonAdapter(null));
        setNegativeButton(android.R.string.cancel, null);
    }

    private DialogInterface.OnClickListener createOkButtonAdapter(
            final DialogInterface.OnClickListener onOkDialogListener) {
        return (dialog, whichButton) -> {
            // The flag is written before the caller's listener runs, so that listener already sees
            // online connections allowed.
            GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.setAsync(true);
            if (onOkDialogListener != null) {
                onOkDialogListener.onClick(dialog, whichButton);
            }
        };
    }

    @Override
    public HereDialogFragment buildFragment() {
        return buildFragment(new StateFragmentListenerResolver());
    }

    @Override
    public HereAlertDialogBuilder setPositiveButtonListener(
            final DialogInterface.OnClickListener listener) {
        // Wrapping keeps the flag-setting step when a caller installs its own positive listener.
        return super.setPositiveButtonListener(createOkButtonAdapter(listener));
    }

    public static void startSettings(@NonNull final Context context) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_SETTINGS);
        // Unlike startTtsSettings, no FLAG_ACTIVITY_NEW_TASK is set, so the settings screen starts
        // in the caller's task.
        context.startActivity(intent);
    }

    public static void startTtsSettings(@NonNull final Context context) {
        // FLAG_ACTIVITY_NEW_TASK allows starting the screen from a context that is not an
        // Activity.
        context.startActivity(new Intent(ACTION_SETTINGS_TTS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
