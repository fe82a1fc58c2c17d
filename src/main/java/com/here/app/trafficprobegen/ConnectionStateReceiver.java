package com.here.app.trafficprobegen;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

/**
 * Registered by {@link ProbeGenerationService} for the car connection it runs on: stops the
 * generation when the WiFi network disconnects, or when a Bluetooth link drops and no bonded car
 * device keeps the conditions met.
 */
public class ConnectionStateReceiver extends BroadcastReceiver {
    private final @NonNull ProbeGenerationService m_service;

    public ConnectionStateReceiver(@NonNull final ProbeGenerationService service) {
        m_service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            final NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                Logp.i(ProbeGenerationService.TAG, "WiFi disconnected, stopping probe generation");
                m_service.stopGeneration();
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)
                && !ConditionsLogicUtilities.areConditionsMetToKeepService(context)) {
            Logp.i(ProbeGenerationService.TAG, "Bluetooth disconnected, stopping probe generation");
            m_service.stopGeneration();
        }
    }
}
