package com.here.app.trafficprobegen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import platform.mapping.app.probegen.ProbeConditions;
import platform.mapping.common.util.SdkVersions;
import support.diagnostics.base.logging.util.Logger;

/**
 * Starts probe generation when WiFi connects to a network whose SSID matches a car prefix or
 * pattern. It stops generation on other connected networks, on incomplete settings and on any
 * DISCONNECTED state.
 */
public class WifiIntentReceiver extends BroadcastReceiver {

    public static final String TAG = "btpg:" + WifiIntentReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean startService = false;

        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                Logger.debug(TAG, "NETWORK_STATE_CHANGED_ACTION");
                NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
                // A CONNECTED WiFi network that is not a car, or that arrives with incomplete
                // settings, falls through to the stop below.
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    String ssid = wifiInfo.getSSID();
                    // A null or empty SSID returns without starting or stopping anything.
                    if (TextUtils.isEmpty(ssid)) {
                        return;
                    } else {
                        // The SSID is reported wrapped in quotes
                        ssid = ssid.replace("\"", "");
                    }
                    Logger.debug(TAG, "WIFI_CONNECTED: " + ssid);
                    Logger.info(TAG, "WiFi device connected");
                    ProbeConditions.SettingsStatus status = ProbeConditions.checkRequiredSettings(context);
                    if (ProbeConditions.checkRequiredSettings(context) == ProbeConditions.SettingsStatus.NONE) {
                        Logger.info(ProbeConditions.TAG, "isWiFiDeviceInCar: ssid=" + ssid);
                        // A car network is recognised by a known SSID prefix or pattern
                        boolean inCar = false;
                        // Prefixes are tried first. String.matches then needs a pattern to match
                        // the whole SSID, not just part of it.
                        for (String prefix : ProbeConditions.CAR_WIFI_SSID_PREFIXES) {
                            if (ssid.startsWith(prefix)) {
                                inCar = true;
                                break;
                            }
                        }
                        if (!inCar) {
                            for (String pattern : ProbeConditions.CAR_WIFI_SSID_PATTERNS) {
                                if (ssid.matches(pattern)) {
                                    inCar = true;
                                    break;
                                }
                            }
                            if (!inCar) {
                                Logger.debug(ProbeConditions.TAG, "this WiFi device is not in a car");
                            }
                        }
                        if (inCar) {
                            Logger.debug(ProbeConditions.TAG, "Met required conditions to start service");
                            startService = true;
                        } else {
                            Logger.info(ProbeConditions.TAG, "areConditionsMetToStartService !isWiFiDeviceInCar(ssid)");
                        }
                    } else {
                        Logger.info(ProbeConditions.TAG, "areConditionsMetToStartService hasUserForgotToSetAllRequiredSettings " + status.name());
                    }
                    if (startService) {
                        Logger.info(TAG, "Start ProbeGenerationService in " + (SdkVersions.requiresForegroundService ? "background" : "foreground"));
                        Intent serviceIntent = new Intent(context, ProbeGenerationService.class);
                        serviceIntent.putExtra(ProbeGenerationService.EXTRA_CONNECTION_TYPE, ProbeGenerationService.TYPE_WIFI);
                        if (SdkVersions.requiresForegroundService) {
                            context.startForegroundService(serviceIntent);
                        } else {
                            context.startService(serviceIntent);
                        }
                        // Returning here skips the stop below.
                        return;
                    }
                }
                else if (networkInfo == null || networkInfo.getState() != NetworkInfo.State.DISCONNECTED) {
                    return;
                }
                Logger.info(TAG, "Stop ProbeGenerationService");
                context.stopService(new Intent(context, ProbeGenerationService.class));
            } else {
                Logger.error(TAG, "unknown action:" + intent.getAction(), null);
            }
        } else {
            Logger.error(TAG, "onReceive: null action received", null);
        }
    }
}
