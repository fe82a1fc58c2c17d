/*
 * Checks that ProbeGenerationJob, started for Wi-Fi while the user has not accepted probe
 * generation, returns false from onStartJob but still keeps a conditions monitor loop scheduled on
 * the main looper. It then checks that the loop stops once a low battery level is reported. Wi-Fi
 * state comes from the shadow ConnectivityManager and battery state from sticky broadcasts, which
 * the job can read on later passes.
 */
package com.here.app.trafficprobegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.here.app.AppPersistentValueGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProbeGenerationJobTest {

    /**
     * Level out of a scale of 100, so the argument reads directly as percent (battery(80) is
     * 80/100), with the status set to discharging.
     */
    private static Intent battery(int percent) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, percent)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
    }

    @Test
    public void wifiJobMonitorsWithoutTheServiceUntilTheBatteryRunsLow() {
        Application app = RuntimeEnvironment.getApplication();
        // Not accepted by the user: each pass only checks, nothing goes out.
        AppPersistentValueGroup.getInstance().TrafficProbeGenerationAccepted.set(false);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        app.sendStickyBroadcast(battery(80));
        // The lambda handed to onStartJob returns only this bundle, so the connection type and the
        // two strings are all the job gets from its parameters.
        Bundle extras = new Bundle();
        extras.putInt("CONNECTION_TYPE", ProbeGenerationJob.CONNECTION_TYPE_WIFI);
        extras.putString("ID", "app-id");
        extras.putString("SEC", "app-secret");
        ProbeGenerationJob job = Robolectric.buildService(ProbeGenerationJob.class).create().get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());

        // With the looper paused the clock does not move during idle(), so the next queued task
        // sits exactly one CONDITIONS_MONITOR_LOOP_PERIOD_MS past the current uptime.
        assertFalse(job.onStartJob(() -> extras));
        main.idle();
        assertEquals(SystemClock.uptimeMillis() + ProbeGenerationController.CONDITIONS_MONITOR_LOOP_PERIOD_MS,
                main.getNextScheduledTaskTime().toMillis());

        // At 10% the pass that runs after one period must not reschedule itself; a next task time
        // of 0 means the main looper has nothing queued.
        app.sendStickyBroadcast(battery(10));
        main.idleFor(Duration.ofMillis(ProbeGenerationController.CONDITIONS_MONITOR_LOOP_PERIOD_MS));
        assertEquals(0, main.getNextScheduledTaskTime().toMillis());
    }
}
