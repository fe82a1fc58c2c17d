/*
 * Starts or stops ProbeGenerationService in response to Bluetooth ACL link broadcasts. On a
 * connection, it starts the service with the Bluetooth connection type, but only when all required
 * settings are set and the connecting device passes the in-car check. On a disconnection, it stops
 * the service unless the settings are complete and some bonded device still passes the in-car
 * check. All condition checks are delegated to ConditionsLogicUtilities.
 */
package com.here.app.trafficprobegen;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.here.components.utils.OSVersionUtil;

import java.util.Set;

public class BluetoothIntentReceiver extends BroadcastReceiver {
    public static final String TAG = "btpg:" + BluetoothIntentReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean startService = false;
        // A null intent or null action falls through to the final else, which only logs, so
        // nothing is started or stopped.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                Logp.d(TAG, "ACL_CONNECTED");
                Logp.i(TAG, "Bluetooth device connected");
                // Settings are checked before the device, so the log records which missing setting
                // blocked the start; any value other than NONE means at least one required setting
                // is missing.
                ConditionsLogicUtilities.RequiredSettings status = ConditionsLogicUtilities.hasUserForgotToSetAllRequiredSettings(context);
                if (status != ConditionsLogicUtilities.RequiredSettings.NONE) {
                    Logp.i(ConditionsLogicUtilities.LOG_TAG, "areConditionsMetToStartService hasUserForgotToSetAllRequiredSettings " + status.name());
                } else if (!ConditionsLogicUtilities.isBluetoothDeviceInCar(intent)) {
                    Logp.i(ConditionsLogicUtilities.LOG_TAG, "areConditionsMetToStartService !isBluetoothDeviceInCar()");
                } else {
                    Logp.d(ConditionsLogicUtilities.LOG_TAG, "Met required conditions to start service");
                    startService = true;
                }
                if (startService) {
                    Logp.i(TAG, "Start ProbeGenerationService in " + (OSVersionUtil.isAtLeastAndroidO() ? "background" : "foreground"));
                    Intent serviceIntent = new Intent(context, ProbeGenerationService.class);
                    serviceIntent.putExtra(ProbeGenerationService.EXTRA_CONNECTION_TYPE, ProbeGenerationService.TYPE_BLUETOOTH);
                    // From Android O on, a service started this way must call startForeground soon
                    // after starting, which ProbeGenerationService does in onCreate on those
                    // versions.
                    if (OSVersionUtil.isAtLeastAndroidO()) {
                        context.startForegroundService(serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                }
            } else if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                Logp.d(TAG, "ACL_DISCONNECTED");
                Logp.i(TAG, "Bluetooth device disconnected");
                ConditionsLogicUtilities.RequiredSettings status = ConditionsLogicUtilities.hasUserForgotToSetAllRequiredSettings(context);
                // Missing settings skip the bonded-device scan and leave startService false, so
                // the service is stopped below.
                if (status == ConditionsLogicUtilities.RequiredSettings.NONE) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    // Bonded devices are all paired devices, connected or not, so one paired
                    // device passing the in-car check is enough to keep the service running after
                    // any disconnect.
                    Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                    boolean inCar = false;
                    for (BluetoothDevice device : bondedDevices) {
                        if (ConditionsLogicUtilities.isInCarDevice(device)) {
                            inCar = true;
                            break;
                        }
                    }
                    if (inCar) {
                        Logp.d(ConditionsLogicUtilities.LOG_TAG, "Met required conditions to start service");
                        startService = true;
                    } else {
                        Logp.i(ConditionsLogicUtilities.LOG_TAG, "areConditionsMetToStartService !isBluetoothDeviceInCar()");
                    }
                } else {
                    Logp.i(ConditionsLogicUtilities.LOG_TAG, "areConditionsMetToStartService hasUserForgotToSetAllRequiredSettings " + status.name());
                }
                // Keep the service running while a bonded car device still meets the conditions
                if (!startService) {
                    Logp.i(TAG, "Stop ProbeGenerationService");
                    context.stopService(new Intent(context, ProbeGenerationService.class));
                }
            } else {
                Logp.e(TAG, "unknown action: " + intent.getAction());
            }
        } else {
            Logp.i(TAG, "Bluetooth device not connected");
            Logp.e(TAG, "onReceive: null action received");
        }
    }
}
