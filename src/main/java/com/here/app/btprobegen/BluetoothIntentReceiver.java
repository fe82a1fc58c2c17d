/*
 * Starts ProbeGenerationService when a Bluetooth ACL connection arrives and
 * ConditionsLogicUtilities finds both the user settings and an in-car device. It stops the service
 * on a disconnect, or a disconnect request, from a device classified as in-car. Any other action
 * is only logged.
 */
package com.here.app.btprobegen;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receive bluetooth events to start and stop ProbeGenerationService
 */
public class BluetoothIntentReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "btpg:" + BluetoothIntentReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action is logged and ignored, so the calls to equals below never run on
        // null.
        if (intent == null || intent.getAction() == null) {
            Logp.e(LOG_TAG, "onReceive: null action received");
        } else {
            if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                Logp.d(LOG_TAG, "ACL_CONNECTED");
                // The start check requires both the user settings and an in-car device. For
                // example, a device named "My BMW X5" counts as in-car by name even when its
                // Bluetooth class does not match.
                if (ConditionsLogicUtilities.areConditionsMetToStartService(context, intent)) {
                    Intent serviceIntent = new Intent(context, ProbeGenerationService.class);
                    context.startService(serviceIntent);
                }
            } else if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_DISCONNECTED) ||
                    intent.getAction().equals(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)) {
                Logp.d(LOG_TAG, "ACL_DISCONNECTED");
                // Stop the service only if the disconnecting device is a car bluetooth device.
                if (ConditionsLogicUtilities.isBluetoothDeviceInCar(intent)) {
                    Intent serviceIntent = new Intent(context, ProbeGenerationService.class);
                    context.stopService(serviceIntent);
                }
            } else {
                Logp.e(LOG_TAG, "unknown action: " + intent.getAction());
            }
        }
    }
}
