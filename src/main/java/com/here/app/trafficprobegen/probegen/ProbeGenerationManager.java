/*
 * Runs the probe collection lifecycle as a state machine. Calling initialize moves from OFF to
 * waiting on the probe client and starts a periodic loop that retries client setup. A READY status
 * stops that loop and starts location tracking, and a ready location provider hands the last
 * location to the privacy controller. Once privacy requirements are met, the manager is
 * INITIALIZED; start then tracks locations again, adds each one as a probe and restarts the loop
 * to upload them, while stop returns to INITIALIZED. State changes and error responses go to a
 * weakly held listener.
 */
package com.here.app.trafficprobegen.probegen;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.trafficprobegen.BatteryState;
import com.here.app.trafficprobegen.Logp;
import com.here.app.trafficprobegen.probegen.probeclient.ProbeClientListener;
import com.here.app.trafficprobegen.probegen.probeclient.ProbeClientManager;
import com.here.components.utils.HereLog;
import com.here.components.utils.TimeSource;

import java.lang.ref.WeakReference;

public class ProbeGenerationManager implements ProbeClientListener, LocationConsumer, PrivacyControllerListener, PeriodicLoopListener {
    /**
     * Errors reported through respond; none of them changes m_state, so the manager stays where it
     * was and the listener decides what to do next.
     */
    public enum ManagerResponse {
        MANAGER_MUST_BE_OFF,
        MANAGER_MUST_BE_INITIALIZED,
        CRITICAL_FAULT
    }

    /**
     * States are entered in declaration order from OFF to INITIALIZED, each step driven by a
     * callback or a public call; stop moves SENDING_DATA back to INITIALIZED, and destroy returns
     * any state to OFF.
     */
    public enum ManagerState {
        /**
         * Inactive state
         */
        OFF,
        /**
         * Wait until probe client is ready
         */
        WAITING_ON_PROBE_CLIENT,
        /**
         * Wait until location provider is ready
         */
        WAITING_ON_LOCATION_PROVIDER,
        /**
         * Wait until privacy requirements are met
         */
        WAITING_ON_PRIVACY_CONTROLLER,
        /**
         * Intermediary state before sending data
         */
        INITIALIZED,
        /**
         * Sending data
         */
        SENDING_DATA
    }

    // Member Variables
    // ------------------------------------------------------
    public static final String LOG_TAG = "btpg:" + ProbeGenerationManager.class.getSimpleName();

    /**
     * Volatile because onLoopIteration, privacyTimeout and setCredentials read it without holding
     * the lock that the synchronized methods use.
     */
    @NonNull
    public volatile ManagerState m_state;

    /**
     * Held weakly, so respond and updateState skip the callback once the listener has been garbage
     * collected.
     */
    public @NonNull final WeakReference<ProbeGenerationListener> m_listener;
    public @NonNull final ProbeClientManager m_probeClientManager;
    public @NonNull final PeriodicLoop m_periodicLoop;
    public @NonNull final LocationTracker m_locationTracker;
    public @NonNull final PrivacyController m_privacyController;

    // Constructor
    // ------------------------------------------------------
    public ProbeGenerationManager(@NonNull final WeakReference<ProbeGenerationListener> listener, @NonNull final Context context) {
        m_listener = listener;

        final String persistentStoragePath = context.getFilesDir().getAbsolutePath();
        // The probe client is handed the app's private files directory for its persistent storage
        // and calls back into this manager through a weak reference.
        m_probeClientManager = new ProbeClientManager(new WeakReference<>(this), persistentStoragePath);

        m_periodicLoop = new PeriodicLoop(this);
        m_locationTracker = new LocationTracker(context, this);
        m_privacyController = new PrivacyController(this, new TimeSource());

        m_state = ManagerState.OFF;
        // Notifies the listener of the initial OFF state; the assignment above only ensures the
        // field is set before any collaborator could call back.
        updateState(m_state);
    }

    // Public Methods
    // ------------------------------------------------------
    public synchronized void destroy() {
        Logp.d(LOG_TAG, "destroy()");
        // Assigned directly rather than through updateState, so the listener gets no state
        // callback on destroy.
        m_state = ManagerState.OFF;
        Logp.i(LOG_TAG, "Stop periodic loop from ProbeGenerationManager.destroy()");

        m_periodicLoop.stop();
        m_privacyController.destroy();
        m_locationTracker.destroy();
        m_probeClientManager.destroy();
    }

    /**
     * @return State of the probe generation manager.
     */
    public synchronized ManagerState getState() {
        return m_state;
    }

    public synchronized void initialize() {
        Logp.d(LOG_TAG, "initialize()");

        if(m_state == ManagerState.OFF) {
            updateState(ManagerState.WAITING_ON_PROBE_CLIENT);
            Logp.i(LOG_TAG, "Start periodic loop in initialize()");
            // While the state is WAITING_ON_PROBE_CLIENT, every loop iteration calls
            // ProbeClientManager.initialize again, until a READY status stops the loop.
            m_periodicLoop.start(60000, true);
        } else {
            respond(ManagerResponse.MANAGER_MUST_BE_OFF);
        }
    }

    @Override
    public synchronized void locationProviderStatusChanged(final boolean isReady, @Nullable final Location lastLocation) {
        Logp.d(LOG_TAG, "locationProviderStatusChanged(): isReady: " + isReady);

        // A provider that reports not ready is ignored, and so is a ready report in any state
        // other than WAITING_ON_LOCATION_PROVIDER; lastLocation may be null and is passed on as
        // is.
        if(isReady) {
            if(m_state == ManagerState.WAITING_ON_LOCATION_PROVIDER) {
                updateState(ManagerState.WAITING_ON_PRIVACY_CONTROLLER);
                m_privacyController.meetPrivacyRequirements(lastLocation);
            }
        }
    }

    @Override
    public synchronized void locationReceived(@NonNull final Location location) {
        // Locations feed the privacy check while waiting on it and become probes while sending; in
        // every other state they are dropped.
        if(m_state == ManagerState.WAITING_ON_PRIVACY_CONTROLLER) {
            m_privacyController.setCurrentLocation(location);
        } else if(m_state == ManagerState.SENDING_DATA) {
            final ProbeClientManager.Response addProbeResponse = m_probeClientManager.addProbe(location);
            Logp.d(LOG_TAG, "locationReceived(): addProbe: " + addProbeResponse);
        }
    }

    @Override
    public void onLoopIteration() {
        // The same loop serves two phases: it retries client setup before the client is ready and
        // uploads probes after start, skipping the upload when nothing is queued.
        if(m_state == ManagerState.WAITING_ON_PROBE_CLIENT) {
            Logp.i(LOG_TAG,"Loop iteration:: Initializa Probe Client Manager");
            m_probeClientManager.initialize();
        }else if(m_state == ManagerState.SENDING_DATA && m_probeClientManager.getNumberOfProbes() > 0) {
            Logp.i(LOG_TAG,"Loop iteration: Sending probes");
            m_probeClientManager.sendProbes();
        }
    }

    @Override
    public synchronized void privacyRequirementsMet() {
        Logp.d(LOG_TAG, "privacyRequirementsMet");
        if(m_state == ManagerState.WAITING_ON_PRIVACY_CONTROLLER) {
            // Tracking and the privacy check are stopped here because start restarts the tracker,
            // which then feeds probes instead.
            m_locationTracker.stop();
            m_privacyController.stop();
            updateState(ManagerState.INITIALIZED);
        }
    }

    @Override
    public void privacyTimeout() {
        Logp.d(LOG_TAG, "privacyTimeout");

        // The fault is reported but the state stays WAITING_ON_PRIVACY_CONTROLLER, so a later
        // privacyRequirementsMet can still advance it.
        if(m_state == ManagerState.WAITING_ON_PRIVACY_CONTROLLER) {
            HereLog.wtf(LOG_TAG, "Critical fault in Probe Generation response: WAITING_ON_PRIVACY_CONTROLLER");
            respond(ManagerResponse.CRITICAL_FAULT);
        }
    }

    /**
     * Responds to a change in the Probe Client Manager.
     *
     * @param response Response of the Probe Client Manager.
     */
    @Override
    public synchronized void probeClientResponse(@NonNull ProbeClientManager.Response response) {
        Logp.d(LOG_TAG, "probeClientResponse(): " + response.toString());

        // Only these three responses are treated as critical; every other response is just logged.
        if( response == ProbeClientManager.Response.FAILED_UPLOADS_LIMIT_REACHED ) {
            HereLog.wtf(LOG_TAG, "Critical fault in Probe Generation response: FAILED_UPLOADS_LIMIT_REACHED");
            respond(ManagerResponse.CRITICAL_FAULT);
        } else if( response == ProbeClientManager.Response.FAILED_AUTHS_LIMIT_REACHED ) {
            HereLog.wtf(LOG_TAG, "Critical fault in Probe Generation response: FAILED_AUTHS_LIMIT_REACHED");
            respond(ManagerResponse.CRITICAL_FAULT);
        } else if( response == ProbeClientManager.Response.CRITICAL_CACHE_FAULT ) {
            HereLog.wtf(LOG_TAG, "Critical fault in Probe Generation response: CRITICAL_CACHE_FAULT");
            respond(ManagerResponse.CRITICAL_FAULT);
        }
    }

    /**
     * Responds to a change in the Probe Client Manager.
     *
     * @param status Status of the Probe Client Manager.
     */
    @Override
    public synchronized void probeClientStatusChanged(@NonNull ProbeClientManager.ManagerStatus status) {
        Logp.d(LOG_TAG, "probeClientStatusChanged(): " + status);

        if( status == ProbeClientManager.ManagerStatus.READY ) {
            if(m_state == ManagerState.WAITING_ON_PROBE_CLIENT) {
                updateState(ManagerState.WAITING_ON_LOCATION_PROVIDER);
                Logp.i(LOG_TAG, "Stop periodic loop from ProbeGenerationManager.probeClientStatusChanged(ManagerState.WAITING_ON_PROBE_CLIENT)");
                // The retry loop is stopped before tracking starts, so no further initialize calls
                // happen; start creates the loop again for uploads.
                m_periodicLoop.stop();
                m_locationTracker.start();
            }
        }
    }

    public void setCredentials(@NonNull final String appId, @NonNull final String appSecret) {
        Logp.d(LOG_TAG, "setCredentials()");

        // Credentials can be changed only while OFF, that is, before initialize or after destroy.
        if(m_state == ManagerState.OFF) {
            m_probeClientManager.setCredentials(appId, appSecret);
        } else {
            respond(ManagerResponse.MANAGER_MUST_BE_OFF);
        }
    }

    public synchronized void start() {
        Logp.d(LOG_TAG, "start()");

        if(m_state == ManagerState.INITIALIZED) {
            updateState(ManagerState.SENDING_DATA);
            m_locationTracker.start();
            Logp.i(LOG_TAG, "Start periodic loop int start()");
            // Unlike the loop started in initialize, this one runs with false as its second
            // argument; in SENDING_DATA its iterations upload queued probes.
            m_periodicLoop.start(60000, false);
        } else {
            respond(ManagerResponse.MANAGER_MUST_BE_INITIALIZED);
        }
    }

    public synchronized void stop() {
        Logp.d(LOG_TAG, "stop()");

        // In any other state this does nothing and sends no response, unlike start.
        if(m_state == ManagerState.SENDING_DATA) {
            updateState(ManagerState.INITIALIZED);
            Logp.i(LOG_TAG, "Stop periodic loop from ProbeGenerationManager.stop()");
            m_periodicLoop.stop();
            m_locationTracker.stop();
        }
    }

    public synchronized void updateDataAcquisitionSpeed(@NonNull final BatteryState batteryState) {
        // The current state is passed so that the tracker can pick its acquisition speed for the
        // phase the manager is in.
        m_locationTracker.updateDataAcquisitionSpeed(batteryState, m_state);
    }

    // Private Methods
    // ------------------------------------------------------
    private void respond(@NonNull final ManagerResponse response) {
        final ProbeGenerationListener listener = m_listener.get();
        if(listener != null) {
            listener.probeGenResponded(response);
        }
    }

    private void updateState(@NonNull final ManagerState state) {
        m_state = state;

        final ProbeGenerationListener listener = m_listener.get();
        if(listener != null) {
            listener.probeGenStateChanged(m_state);
        }
    }
}
