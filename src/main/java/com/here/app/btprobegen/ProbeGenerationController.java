package com.here.app.btprobegen;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.here.app.btprobegen.probegen.ProbeGenerationListener;
import com.here.app.btprobegen.probegen.ProbeGenerationManager;
import com.here.components.backends.HereAccountEnvironment;
import com.here.components.backends.ServerConfig;
import com.here.components.backends.Servers;

import java.lang.ref.WeakReference;

/**
 * Implement the ProbeGenerationListener interface to receive state changes.
 * This class receives events from Service to start and stop the timer
 * responsible for monitoring app's conditions. It provides callbacks for
 * the ProbeGenerationManager to relay changes in ManagerState or ManagerResponse.
 */

class ProbeGenerationController implements ProbeGenerationListener {
    private static final String LOG_TAG =
            "btpg:" + ProbeGenerationController.class.getSimpleName();
    private final WeakReference<ProbeGenerationService> m_serviceWeakReference;
    private ProbeGenerationManager m_probeGenerationManager;
    // Time period to wake-up and check for changes.
    private final static long CONDITIONS_MONITOR_LOOP_PERIOD_MS = 20000; // 20 seconds
    private volatile Handler m_timerHandler;


    /**
     * Runs every 20 seconds on the handler's thread. It reschedules itself only while
     * m_timerHandler is set and the service is alive, so stop() or a collected service ends the
     * loop. Holding the controller lock keeps a tick from interleaving with start(), stop() or the
     * listener callbacks.
     */
    private final Runnable m_conditionsMonitorLoop = new Runnable() {
        @Override
        public void run() {
            synchronized (ProbeGenerationController.this) {
                ProbeGenerationService service = m_serviceWeakReference.get();
                if (m_timerHandler != null && service != null) {
                    changeProbeManagerState(service);
                    m_timerHandler.postDelayed(this, CONDITIONS_MONITOR_LOOP_PERIOD_MS);
                }
            }
        }
    };


    /**
     * Constructor
     * @param serviceWeakReference to the Probe Generation Service
     */
    ProbeGenerationController(WeakReference<ProbeGenerationService> serviceWeakReference) {
        m_serviceWeakReference = serviceWeakReference;
        ProbeGenerationService service = m_serviceWeakReference.get();
        // The manager and credentials are set up only while the service is still reachable.
        if (service != null) {
            m_probeGenerationManager = new ProbeGenerationManager(new WeakReference<>(this), service);
            setProbeGenerationCredentials(service);
        }
    }

    /**
     * Start monitoring conditions.
     */
    synchronized void start(boolean allowBypassOfPrivacyControl) {
        Logp.d(LOG_TAG, "start()");
        if (m_timerHandler == null) {
            m_timerHandler = new Handler();
            m_probeGenerationManager.allowBypassOfPrivacyControl(allowBypassOfPrivacyControl);
            m_timerHandler.postDelayed(m_conditionsMonitorLoop, 0);
        }
    }

    /**
     * Stop monitoring conditions and destroy the probe generation manager.
     */
    synchronized void stop() {
        Logp.d(LOG_TAG, "stop()");
        if (m_timerHandler != null) {
            m_timerHandler.removeCallbacks(m_conditionsMonitorLoop);
            m_probeGenerationManager.destroy();
            m_timerHandler = null;
        }
    }

    /**
     * Allow Service to read the 'State' of Probe Generation Manager.
     * @return current state of m_probeGenerationManager.
     */
    synchronized ProbeGenerationManager.ManagerState getProbeGenerationState() {
        return m_probeGenerationManager.getState();
    }

    /**
     * Implements ProbeGenerationListener.
     * @param state - change of state notification from m_probeGenerationManager.
     */
    @Override
    public synchronized void probeGenStateChanged(ProbeGenerationManager.ManagerState state) {
        ProbeGenerationService service = m_serviceWeakReference.get();
        if (m_timerHandler != null && service != null) {
            Logp.d(LOG_TAG, "probeGenStateChanged: " + state);
            if (state == ProbeGenerationManager.ManagerState.INITIALIZED) {
                changeProbeManagerState(service);
            }
        }
    }

    /**
     * Implements ProbeGenerationListener.
     * @param response to the Probe Generation presented to this callback.
     */
    @Override
    public synchronized void probeGenResponded(ProbeGenerationManager.ManagerResponse response) {
        if (m_timerHandler != null) {
            Logp.d(LOG_TAG, "probeGenResponded: " + response);
            if (response == ProbeGenerationManager.ManagerResponse.CRITICAL_FAULT) {
                ProbeGenerationService service = m_serviceWeakReference.get();
                if (service != null) {
                    service.stopSelf();
                }
            }
        }
    }

    /**
     * Set credentials for distribution environment.
     * These are hard coded to Production credentials.
     * @param context of the service calling this function
     */
    private void setProbeGenerationCredentials(Context context) {
        // The server config is set to PRODUCTION before the account environment is read, so the
        // app id and secret come from that environment.
        Servers.setServerConfig(ServerConfig.PRODUCTION);
        final HereAccountEnvironment here_account_env = Servers.getHereAccountEnvironment();
        final String appId = here_account_env.getAppId(context);
        final String accessToken = here_account_env.getAppSecret(context);
        m_probeGenerationManager.setCredentials(appId, accessToken);
    }

    private void changeProbeManagerState(ProbeGenerationService service) {
        // Determine battery state.
        Intent batteryIntent = service.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        final BatteryState batteryState = new BatteryState(batteryIntent);

        // Stop the service if battery level is below 15% and not charging.
        if (!batteryState.isValid()) {
            Logp.d(LOG_TAG, "invalid battery state obtained");
        } else if (!batteryState.isCharging() && batteryState.batteryPercentage() < 15.0f) {
            Logp.d(LOG_TAG, "Stopping service to save critically low battery");
            service.stopSelf();
        } else {

            final boolean conditionsMetToSendData = ConditionsLogicUtilities.areConditionsMetToSendData(service);
            // Each tick moves the manager at most one step, OFF to initialize and INITIALIZED to
            // start. The acquisition speed is updated on every tick while the conditions hold.
            if (conditionsMetToSendData) {
                if (m_probeGenerationManager.getState() == ProbeGenerationManager.ManagerState.OFF) {
                    m_probeGenerationManager.initialize();
                } else if (m_probeGenerationManager.getState() == ProbeGenerationManager.ManagerState.INITIALIZED) {
                    m_probeGenerationManager.start();
                }
                m_probeGenerationManager.updateDataAcquisitionSpeed(batteryState);
            } else if (m_probeGenerationManager.getState() == ProbeGenerationManager.ManagerState.SENDING_DATA) {
                m_probeGenerationManager.stop();
            } else if (m_probeGenerationManager.getState() != ProbeGenerationManager.ManagerState.INITIALIZED &&
                    m_probeGenerationManager.getState() != ProbeGenerationManager.ManagerState.OFF) {
                m_probeGenerationManager.destroy();
            }
        }
    }
}
