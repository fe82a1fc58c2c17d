/*
 * Runs probe generation as an Android service that holds a partial wake lock while started and
 * starts the ProbeGenerationController with a privacy-bypass flag read from the start intent. On
 * Android M and later it registers a receiver that only logs device idle-mode changes. When the
 * task is removed, it schedules a one-shot alarm that restarts this service one second later,
 * setting the bypass flag if the probe generation state was INITIALIZED or SENDING_DATA. Both
 * onTaskRemoved and onDestroy end in the same cleanup.
 */
package com.here.app.btprobegen;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;

import com.here.app.btprobegen.probegen.ProbeGenerationManager;

import java.lang.ref.WeakReference;

public class ProbeGenerationService extends Service {
    private static final String LOG_TAG = "btpg:" + ProbeGenerationService.class.getSimpleName();

    private static final String WAKE_LOCK_NAME = "TRAFFIC_IMPROVEMENT_SERVICE";
    /**
     * Intent extra key, read in onStartCommand and written in scheduleServiceRestart, so both
     * sides must use this same constant.
     */
    private static final String PROBE_GENERATION_ALLOW_PRIVACY_BYPASS = "PROBE_GENERATION_ALLOW_PRIVACY_BYPASS";

    private ProbeGenerationController m_probeGenerationController;

    private PowerManager.WakeLock m_wakeLock;

    private BroadcastReceiver m_idleModeBroadcastReceiver;

    private boolean m_idleReceiverRegistered = false;

    @Override
    public void onCreate() {
        Logp.d(LOG_TAG, "onCreate");
        m_probeGenerationController = new ProbeGenerationController(new WeakReference<>(this));

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        m_wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_NAME);
        // Not reference-counted, so every onStartCommand can call acquire and a single release in
        // cleanup still frees the lock.
        m_wakeLock.setReferenceCounted(false);

        m_idleModeBroadcastReceiver = getIdleModeBroadcastReceiver();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logp.d(LOG_TAG, "onTaskRemoved");
        // The restart extra is computed from the controller state, so it is read here before
        // cleanup stops the controller.
        scheduleServiceRestart();
        cleanup();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean alreadyMetPrivacy = false;

        // A sticky restart by the system delivers a null intent, which leaves the bypass flag
        // false.
        if (intent != null) {
            alreadyMetPrivacy = intent.getBooleanExtra(PROBE_GENERATION_ALLOW_PRIVACY_BYPASS, false);
        }
        Logp.d(LOG_TAG, "onStartCommand: alreadyMetPrivacy: " + alreadyMetPrivacy);
        // Acquired with no timeout; it stays held until cleanup releases it.
        m_wakeLock.acquire();
        registerIdleBroadcastReceiver();
        m_probeGenerationController.start(alreadyMetPrivacy);
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Logp.d(LOG_TAG, "onDestroy");
        cleanup();
        super.onDestroy();
    }

    /**
     * The receiver only logs the current idle state and does nothing below Android M.
     */
    private BroadcastReceiver getIdleModeBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    Logp.d(LOG_TAG, "Idle Mode Broadcast Received: " + pm.isDeviceIdleMode());
                }
            }
        };
    }

    /**
     * ACTION_DEVICE_IDLE_MODE_CHANGED exists only from API 23; the flag records the registration
     * so cleanup knows whether to unregister.
     */
    private void registerIdleBroadcastReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
            registerReceiver(m_idleModeBroadcastReceiver, filter);
            m_idleReceiverRegistered = true;
        }
    }

    /**
     * May run twice, from onTaskRemoved and then onDestroy; the isHeld check and the registration
     * flag stop a second release or unregister.
     */
    private void cleanup() {
        m_probeGenerationController.stop();
        if (m_wakeLock.isHeld()) {
            m_wakeLock.release();
        }

        // Only a registered receiver is unregistered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && m_idleReceiverRegistered) {
            unregisterReceiver(m_idleModeBroadcastReceiver);
            m_idleReceiverRegistered = false;
        }
    }

    private void scheduleServiceRestart() {
        // Explicit intent that targets this same service class in this package.
        Intent intent = new Intent(getApplicationContext(), getClass());
        intent.setPackage(getPackageName());
        // True only for INITIALIZED or SENDING_DATA, the states the manager reaches after privacy
        // control; every earlier state restarts with privacy control again.
        intent.putExtra(PROBE_GENERATION_ALLOW_PRIVACY_BYPASS,
                m_probeGenerationController.getProbeGenerationState() == ProbeGenerationManager.ManagerState.INITIALIZED ||
                        m_probeGenerationController.getProbeGenerationState() == ProbeGenerationManager.ManagerState.SENDING_DATA);

        // FLAG_ONE_SHOT lets this pending intent be sent only once; request code 1 identifies it.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1, intent, PendingIntent.FLAG_ONE_SHOT);

        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        // ELAPSED_REALTIME does not wake the device, so the restart fires 1000 ms later or at the
        // next wake, whichever is later.
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                pendingIntent);
    }
}
