/*
 * Turns Wi-Fi network state broadcasts into two listener calls: a connected network reports on,
 * and any other state, or a broadcast without network info, reports off. The receiver keeps no
 * state of its own, so the same call can repeat for consecutive broadcasts.
 */
package com.here.app.maploader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

/**
 * Tells its listener when the Wi-Fi network connects or goes away
 * (WifiManager.NETWORK_STATE_CHANGED_ACTION).
 */
public class WifiStateReceiver extends BroadcastReceiver {

    /**
     * Receives the Wi-Fi changes.
     */
    public interface Listener {
        void onWifiTurnedOn();

        void onWifiTurnedOff();
    }

    @NonNull
    public final Listener listener;

    public WifiStateReceiver(@NonNull Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, so registering it with a wider filter triggers no calls.
        if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (networkInfo != null && networkInfo.isConnected()) {
            listener.onWifiTurnedOn();
        } else {
            listener.onWifiTurnedOff();
        }
    }
}
