/*
 * Starts or stops ProbeGenerationService from WiFi network state broadcasts. When a WiFi network
 * becomes connected, its SSID is unquoted and, if all required settings are set, checked against
 * the car SSID prefixes and then the regex patterns from ConditionsLogicUtilities. A match starts
 * the service with the WiFi connection type. A connected WiFi that fails either check, or a
 * DISCONNECTED state, stops the service, and every other state leaves it unchanged.
 */
package com.here.app.trafficprobegen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.here.components.utils.OSVersionUtil;

public class WifiIntentReceiver extends BroadcastReceiver {

    public static final String TAG = "btpg:" + WifiIntentReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean startService = false;

        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                Logp.d(TAG, "NETWORK_STATE_CHANGED_ACTION");
                // "networkInfo" is the extra key under which this broadcast carries its
                // NetworkInfo.
                NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    String ssid = wifiInfo.getSSID();
                    // An empty SSID returns early, so that broadcast neither starts nor stops the
                    // service.
                    if (TextUtils.isEmpty(ssid)) {
                        return;
                    } else {
                        // The SSID is reported wrapped in quotes
                        ssid = ssid.replace("\"", "");
                    }
                    Logp.d(TAG, "WIFI_CONNECTED: " + ssid);
                    Logp.i(TAG, "WiFi device connected");
                    ConditionsLogicUtilities.RequiredSettings status = ConditionsLogicUtilities.hasUserForgotToSetAllRequiredSettings(context);
                    if (ConditionsLogicUtilities.hasUserForgotToSetAllRequiredSettings(context) == ConditionsLogicUtilities.RequiredSettings.NONE) {
                        Logp.i(ConditionsLogicUtilities.LOG_TAG, "isWiFiDeviceInCar: ssid=" + ssid);
                        // A car network is recognised by a known SSID prefix or pattern
                        boolean inCar = false;
                        for (String prefix : ConditionsLogicUtilities.MAJOR_CAR_WIFI_DEVICE_NAMES) {
                            // Prefix test: a reported SSID of "AB12" in quotes becomes AB12 above
                            // and matches a prefix of AB.
                            if (ssid.startsWith(prefix)) {
                                inCar = true;
                                break;
                            }
                        }
                        if (!inCar) {
                            for (String pattern : ConditionsLogicUtilities.MAJOR_CAR_WIFI_DEVICE_PATTERNS) {
                                // String.matches requires the pattern to match the whole SSID, not
                                // just part of it.
                                if (ssid.matches(pattern)) {
                                    inCar = true;
                                    break;
                                }
                            }
                            if (!inCar) {
                                Logp.d(ConditionsLogicUtilities.LOG_TAG, "this WiFi device is not in a car");
                            }
                        }
                        if (inCar) {
                            Logp.d(ConditionsLogicUtilities.LOG_TAG, "Met required conditions to start service");
                            startService = true;
                        } else {
                            Logp.i(ConditionsLogicUtilities.LOG_TAG, "areConditionsMetToStartService !isWiFiDeviceInCar(ssid)");
                        }
                    } else {
                        Logp.i(ConditionsLogicUtilities.LOG_TAG, "areConditionsMetToStartService hasUserForgotToSetAllRequiredSettings " + status.name());
                    }
                    // Only this branch returns after acting; a connected WiFi that fails the
                    // settings or car check falls through to the stop below.
                    if (startService) {
                        Logp.i(TAG, "Start ProbeGenerationService in " + (OSVersionUtil.isAtLeastAndroidO() ? "background" : "foreground"));
                        Intent serviceIntent = new Intent(context, ProbeGenerationService.class);
                        serviceIntent.putExtra(ProbeGenerationService.EXTRA_CONNECTION_TYPE, ProbeGenerationService.TYPE_WIFI);
                        if (OSVersionUtil.isAtLeastAndroidO()) {
                            context.startForegroundService(serviceIntent);
                        } else {
                            context.startService(serviceIntent);
                        }
                        return;
                    }
                }
                else if (networkInfo == null || networkInfo.getState() != NetworkInfo.State.DISCONNECTED) {
                    return;
                }
                Logp.i(TAG, "Stop ProbeGenerationService");
                // The stop is unconditional, so it ends the service whichever connection type
                // started it.
                context.stopService(new Intent(context, ProbeGenerationService.class));
            } else {
                Logp.e(TAG, "unknown action:" + intent.getAction());
            }
        } else {
            Logp.e(TAG, "onReceive: null action received");
        }
    }
}
