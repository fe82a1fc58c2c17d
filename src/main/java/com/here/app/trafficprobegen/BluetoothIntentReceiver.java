package com.here.app.trafficprobegen;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import platform.mapping.app.probegen.ProbeConditions;
import platform.mapping.common.util.SdkVersions;
import support.diagnostics.base.logging.util.Logger;

import java.util.Set;

/**
 * Starts probe generation when a Bluetooth link to a car device comes up. On a disconnect it stops
 * generation, unless the settings are still complete and some bonded device still counts as a car.
 * Any other action is only logged.
 */
public class BluetoothIntentReceiver extends BroadcastReceiver {
    public static final String TAG = "btpg:" + BluetoothIntentReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean startService = false;
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                Logger.debug(TAG, "ACL_CONNECTED");
                Logger.info(TAG, "Bluetooth device connected");
                // Settings are checked before the car test, so any status other than NONE blocks
                // the start even for a car device.
                ProbeConditions.SettingsStatus status = ProbeConditions.checkRequiredSettings(context);
                if (status != ProbeConditions.SettingsStatus.NONE) {
                    Logger.info(ProbeConditions.TAG, "areConditionsMetToStartService hasUserForgotToSetAllRequiredSettings " + status.name());
                } else if (!ProbeConditions.isBluetoothDeviceInCar(intent)) {
                    Logger.info(ProbeConditions.TAG, "areConditionsMetToStartService !isBluetoothDeviceInCar()");
                } else {
                    Logger.debug(ProbeConditions.TAG, "Met required conditions to start service");
                    startService = true;
                }
                if (startService) {
                    Logger.info(TAG, "Start ProbeGenerationService in " + (SdkVersions.requiresForegroundService ? "background" : "foreground"));
                    Intent serviceIntent = new Intent(context, ProbeGenerationService.class);
                    // Without this extra the service reads TYPE_UNKNOWN, treats the start as
                    // invalid and stops itself.
                    serviceIntent.putExtra(ProbeGenerationService.EXTRA_CONNECTION_TYPE, ProbeGenerationService.TYPE_BLUETOOTH);
                    if (SdkVersions.requiresForegroundService) {
                        context.startForegroundService(serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                }
            } else if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                Logger.debug(TAG, "ACL_DISCONNECTED");
                Logger.info(TAG, "Bluetooth device disconnected");
                ProbeConditions.SettingsStatus status = ProbeConditions.checkRequiredSettings(context);
                if (status == ProbeConditions.SettingsStatus.NONE) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    // Bonded devices are checked, not only connected ones, so one paired car
                    // device is enough to skip the stop. An empty set stops the service.
                    Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                    boolean inCar = false;
                    for (BluetoothDevice device : bondedDevices) {
                        if (ProbeConditions.isCarDevice(device)) {
                            inCar = true;
                            break;
                        }
                    }
                    if (inCar) {
                        Logger.debug(ProbeConditions.TAG, "Met required conditions to start service");
                        // Here the flag only prevents the stop below. Nothing is started on a
                        // disconnect.
                        startService = true;
                    } else {
                        Logger.info(ProbeConditions.TAG, "areConditionsMetToStartService !isBluetoothDeviceInCar()");
                    }
                } else {
                    Logger.info(ProbeConditions.TAG, "areConditionsMetToStartService hasUserForgotToSetAllRequiredSettings " + status.name());
                }
                // Keep the service running while a bonded car device still meets the conditions
                if (!startService) {
                    Logger.info(TAG, "Stop ProbeGenerationService");
                    context.stopService(new Intent(context, ProbeGenerationService.class));
                }
            } else {
                Logger.error(TAG, "unknown action: " + intent.getAction(), null);
            }
        } else {
            Logger.info(TAG, "Bluetooth device not connected");
            Logger.error(TAG, "onReceive: null action received", null);
        }
    }
}
