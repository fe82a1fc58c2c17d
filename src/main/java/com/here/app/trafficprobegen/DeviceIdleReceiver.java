package com.here.app.trafficprobegen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.annotation.NonNull;

/**
 * Registered by {@link ProbeGenerationService} while it runs: logs each change of the device's
 * idle (doze) mode.
 */
public class DeviceIdleReceiver extends BroadcastReceiver {
    private final @NonNull ProbeGenerationService m_service;

    public DeviceIdleReceiver(@NonNull final ProbeGenerationService service) {
        m_service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final PowerManager pm = (PowerManager) m_service.getSystemService(Context.POWER_SERVICE);
        Logp.d(ProbeGenerationService.TAG, "Idle Mode Broadcast Received: " + pm.isDeviceIdleMode());
    }
}
