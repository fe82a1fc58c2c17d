package com.here.app.trafficprobegen;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.here.app.trafficprobegen.probegen.Calibration;
import com.here.app.trafficprobegen.probegen.ProbeGenerationListener;
import com.here.app.trafficprobegen.probegen.ProbeGenerationManager;
import com.here.components.backends.HereAccountEnvironment;
import com.here.components.backends.ServerConfig;
import com.here.components.backends.Servers;

import java.lang.ref.WeakReference;

/**
 * This controller takes care of the probe generation.
 *
 * Handles state changes based on changing conditions:
 *  - starts/stops depending on battery level and the conditions to send data
 *  - updates time between location updates based on battery state
 *
 * Terminates the probe generation service on critically low battery or a critical fault.
 */
public class ProbeGenerationController implements // NOPMD
        ProbeGenerationListener {
    public static final String LOG_TAG = "btpg:" + ProbeGenerationController.class.getSimpleName();

    /**
     * Every pass rereads the battery state and the send conditions, so a change can take up to
     * 20000 ms to take effect.
     */
    public static final long CONDITIONS_MONITOR_LOOP_PERIOD_MS = 20000;

    public final @NonNull WeakReference<ProbeGenerationService> m_serviceWeakReference;
    public ProbeGenerationManager m_probeGenerationManager; // NOPMD doesn't need locking

    public volatile Handler m_timerHandler;

    /**
     * The context of the scheduled job's form (see {@link ProbeGenerationJob}), which runs without
     * the service; null in the service's form.
     */
    public final Context m_jobContext;

    /**
     * Creates a new instance of the {@link ProbeGenerationController}
     * @param serviceWeakReference weak reference to the probe generation service
     */
    public ProbeGenerationController(final @NonNull WeakReference<ProbeGenerationService> serviceWeakReference) {
        m_serviceWeakReference = serviceWeakReference;
        m_jobContext = null;

        // The manager and its credentials are set up only if the service is still reachable at
        // construction.
        final ProbeGenerationService probeGenerationService = m_serviceWeakReference.get();
        if (probeGenerationService != null) {
            m_probeGenerationManager = new ProbeGenerationManager(new WeakReference<>(this), probeGenerationService);
            setProbeGenerationCredentials(probeGenerationService);
        }
    }

    /**
     * Creates the controller of the scheduled job: the generation runs in the given context with
     * the credentials the job was scheduled with, until the battery runs low or a critical fault
     * destroys it.
     */
    public ProbeGenerationController(final @NonNull Context context, final @NonNull String appId,
            final @NonNull String appSecret) {
        m_serviceWeakReference = new WeakReference<>(null);
        m_jobContext = context;
        m_probeGenerationManager = new ProbeGenerationManager(new WeakReference<>(this), context);
        m_probeGenerationManager.setCredentials(appId, appSecret);
    }

    /**
     * Starting the conditions monitoring loop.
     */
    public synchronized void start() {
        Logp.d(LOG_TAG, "start()");
        // This guard makes repeated start() calls harmless: no second Handler is created and no
        // second loop is posted. The Handler binds to the calling thread's Looper, so the loop
        // runs on that thread.
        if (m_timerHandler == null) {
            m_timerHandler = new Handler();

            // start the condition monitor loop
            m_timerHandler.postDelayed(m_conditionsMonitorLoop, 0);
        }
    }

    /**
     * Stopping the conditions monitoring loop. All services are stopped by the service instance.
     */
    public synchronized void destroy() {
        Logp.d(LOG_TAG, "destroy()");
        if (m_timerHandler != null) {
            // Pending passes are removed before the manager is destroyed, so no pass runs against
            // a destroyed manager. The nulled handler also makes the listener callbacks ignore
            // late events.
            m_timerHandler.removeCallbacks(m_conditionsMonitorLoop);

            m_probeGenerationManager.destroy();
            m_timerHandler = null;
        }
    }

    /**
     * Conditions monitor loop, checks every 20 seconds whether the probe generation conditions are met.
     */
    public final Runnable m_conditionsMonitorLoop = new Runnable() {
        @Override
        public void run() {
            // Locking on the controller serialises each pass with start(), destroy() and the
            // listener callbacks.
            synchronized (ProbeGenerationController.this) {
                final Context context = getContext();
                // Once the service has been collected, the loop is not reposted and ends here.
                if (context != null) {
                    final BatteryState batteryState = prepareBatteryState(context);

                    // Terminating returns without reposting, so this is the last pass.
                    if (shouldStopService(batteryState)) {
                        Logp.d(LOG_TAG, "Stopping service to save critically low battery");
                        stopGeneration();
                        return;
                    }

                    changeProbeManagerState(context, batteryState);

                    // The next pass is posted after this one finishes, so the 20000 ms are counted
                    // from the end of a pass.
                    m_timerHandler.postDelayed(this, CONDITIONS_MONITOR_LOOP_PERIOD_MS);
                }
            }
        }

        /**
         * Stopping the service to save user battery if the battery is low and not charging
         * @param batteryState - current battery charging state(is charging, battery percentage)
         * @return true in case when the service should not be running
         */
        private boolean shouldStopService(final BatteryState batteryState) {
            // An invalid battery state never stops the service. The threshold is strict: at
            // exactly 50% and not charging, the service keeps running.
            return batteryState.isValid()
                    && !batteryState.isCharging()
                    && batteryState.batteryPercentage() < Calibration.BATTERY_LOW_PERCENT;
        }
    };

    /**
     * The service while it lives, else the job's context (null in the service's form).
     */
    private Context getContext() {
        final ProbeGenerationService probeGenerationService = m_serviceWeakReference.get();
        return probeGenerationService != null ? probeGenerationService : m_jobContext;
    }

    /**
     * Stops the service, which destroys this controller; the job's form, having no service, is
     * destroyed itself.
     */
    private void stopGeneration() {
        final ProbeGenerationService probeGenerationService = m_serviceWeakReference.get();
        if (probeGenerationService != null) {
            probeGenerationService.stopGeneration();
        } else {
            destroy();
        }
    }

    @NonNull
    private BatteryState prepareBatteryState(@NonNull final Context probeGenerationService) {
        // A null receiver with the sticky battery action only returns the last battery broadcast
        // and registers nothing. The result is null if no such broadcast exists yet.
        final Intent batteryStatus = probeGenerationService.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return new BatteryState(batteryStatus);
    }

    /**
     * This overload is for callbacks that have no battery state at hand, so it reads a fresh one.
     */
    private void changeProbeManagerState(@NonNull final Context boundService) {
        final BatteryState batteryState = prepareBatteryState(boundService);
        changeProbeManagerState(boundService, batteryState);
    }

    private void changeProbeManagerState(@NonNull final Context boundService, final BatteryState batteryState) {
        // An unreadable battery state leaves the manager in its current state until a later pass.
        if (!batteryState.isValid()) {
            Logp.d(LOG_TAG, "invalid battery state obtained");
            return;
        }

        // The acquisition speed is pushed on every pass while the conditions hold, including while
        // the manager is only initializing.
        if (ConditionsLogicUtilities.areConditionsMetToSendData(boundService)) {
            // conditions are met, start the manager
            startSendingData();

            // set the data acquisition speed according to device battery
            m_probeGenerationManager.updateDataAcquisitionSpeed(batteryState);
        } else {
            // conditions not met, stop the manager
            m_probeGenerationManager.stop();
        }
    }

    /**
     * Each call advances the manager by at most one step: OFF goes to initialize() and INITIALIZED
     * goes to start(). Any other state is left alone.
     */
    private void startSendingData() {
        Logp.i(LOG_TAG, "Start Sending Data");
        if (m_probeGenerationManager.getState() == ProbeGenerationManager.ManagerState.OFF) {
            m_probeGenerationManager.initialize();
        } else if (m_probeGenerationManager.getState() == ProbeGenerationManager.ManagerState.INITIALIZED) {
            m_probeGenerationManager.start();
        }
    }

    /**
     * Loads the AppId and AppSecret for the production server
     * @param context Android context
     */
    private void setProbeGenerationCredentials(final @NonNull Context context) {
        // This switches the global server config to production before the credentials are read. It
        // therefore also affects every other user of Servers.
        Servers.setServerConfig(ServerConfig.PRODUCTION); // set the credentials and account environment

        final HereAccountEnvironment accountEnvironment = Servers.getHereAccountEnvironment();
        final String appId = accountEnvironment.getAppId(context);
        final String appSecret = accountEnvironment.getAppSecret(context);

        m_probeGenerationManager.setCredentials(appId, appSecret);
    }

    // ProbeGenerationListener Implementation
    @Override
    public synchronized void probeGenResponded(final @NonNull ProbeGenerationManager.ManagerResponse response) {
        // Callbacks that arrive after destroy() has nulled the handler are ignored.
        if (m_timerHandler != null) {
            Logp.d(LOG_TAG, "probeGenResponded: " + response);
            if (response == ProbeGenerationManager.ManagerResponse.CRITICAL_FAULT) {
                // something is really wrong, terminate
                stopGeneration();
            }
        }
    }

    @Override
    public synchronized void probeGenStateChanged(final @NonNull ProbeGenerationManager.ManagerState state) {
        final Context boundService = getContext();
        if (m_timerHandler != null && boundService != null) {
            Logp.d(LOG_TAG, "probeGenStateChanged: " + state);
            // Reacting to INITIALIZED immediately starts the manager, without waiting up to 20 s
            // for the next loop pass.
            if (state == ProbeGenerationManager.ManagerState.INITIALIZED) {
                changeProbeManagerState(boundService);
            }
        }
    }
}
