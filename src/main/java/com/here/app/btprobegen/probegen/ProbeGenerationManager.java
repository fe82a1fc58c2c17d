package com.here.app.btprobegen.probegen;

import android.content.Context;
import android.location.Location;

import com.here.app.btprobegen.BatteryState;
import com.here.app.btprobegen.Logp;
import com.here.app.btprobegen.probegen.probeclient.ProbeClientListener;
import com.here.app.btprobegen.probegen.probeclient.ProbeClientManager;

import java.lang.ref.WeakReference;

/**
 * State machine: OFF, then WAITING_ON_PROBE_CLIENT after initialize(), then
 * WAITING_ON_LOCATION_PROVIDER when the client is READY, then WAITING_ON_PRIVACY_CONTROLLER on the
 * first fix, then INITIALIZED once privacy is met or skipped, then SENDING_DATA after start().
 * stop() returns to INITIALIZED and destroy() returns to OFF. A call made in the wrong state gets
 * a ManagerResponse instead of acting.
 */
public class  ProbeGenerationManager implements LocationConsumer, PeriodicLoopListener, PrivacyControllerListener, ProbeClientListener {

    private final static String LOG_TAG = "btpg:" + ProbeGenerationManager.class.getSimpleName();

    public enum ManagerResponse {
        MANAGER_MUST_BE_OFF,
        MANAGER_MUST_BE_INITIALIZED,
        CRITICAL_FAULT
    }

    public enum ManagerState {
        OFF,
        WAITING_ON_PROBE_CLIENT,
        WAITING_ON_LOCATION_PROVIDER,
        WAITING_ON_PRIVACY_CONTROLLER,
        INITIALIZED,
        SENDING_DATA,
    }

    /**
     * Weak, so the manager does not keep its listener alive. Events are dropped once the listener
     * is gone.
     */
    private final WeakReference<ProbeGenerationListener> m_listener;
    private final PeriodicLoop m_periodicLoop;
    private final LocationTracker m_locationTracker;
    private final ProbeClientManager m_probeClientManager;
    private final PrivacyController m_privacyController;

    private boolean m_isAllowedToSkipPrivacyControl;
    private volatile ManagerState m_state;

    public ProbeGenerationManager(WeakReference<ProbeGenerationListener> listener, Context context) {
        m_listener = listener;
        m_probeClientManager = new ProbeClientManager(new WeakReference<>(this));
        m_periodicLoop = new PeriodicLoop(this);
        m_locationTracker = new LocationTracker(context, this);
        m_privacyController = new PrivacyController(this);
        m_isAllowedToSkipPrivacyControl = false;

        m_state = ManagerState.OFF;
        // Reports OFF to the listener at construction.
        updateState(ManagerState.OFF);
    }

    /**
     * Set Credentials
     *
     * Before Calling
     * - None
     *
     * After Calling
     * - None
     *
     * @param clientId - the client id of the application
     * @param clientSecret - the client secret of the application
     */
    @SuppressWarnings("WeakerAccess")
    public void setCredentials(String clientId, String clientSecret) {
        Logp.d(LOG_TAG, "setCredentials()");

        if (m_state == ManagerState.OFF) {
            m_probeClientManager.setCredentials(clientId, clientSecret);
        } else {
            respond(ManagerResponse.MANAGER_MUST_BE_OFF);
        }
    }

    /**
     * Initialize
     *
     * Before Calling
     * - credentials must be set
     *
     * After Calling
     * - listeners are initialized, probeGenStateChanged(ManagerState.INITIALIZED) will be
     *   called when ProbeGeneration initializing is complete
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized void initialize() {
        Logp.d(LOG_TAG, "initialize()");

        if (m_state == ManagerState.OFF) {
            updateState(ManagerState.WAITING_ON_PROBE_CLIENT);
            // The first iteration runs at once and tries client initialization. It then retries
            // every 60000 ms until the client reports READY.
            m_periodicLoop.start(Calibration.AUTHENTICATION_LOOP_PERIOD_MS, true);
        } else {
            respond(ManagerResponse.MANAGER_MUST_BE_OFF);
        }
    }

    /**
     * Start
     * Begin collecting locations and uploading them as probes. initialize() must be called first.
     *
     * Before Calling
     * - initialize must be called first
     *
     * After Calling
     * - location probes will be collected and uploaded periodically.
     */
    public synchronized void start() {
        Logp.d(LOG_TAG, "start()");

        if (m_state == ManagerState.INITIALIZED) {
            // The state is set first, so the readiness callback from the first fix is ignored and
            // fixes go straight to addProbe. The tracker keeps its previous interval until
            // updateDataAcquisitionSpeed is called in SENDING_DATA.
            updateState(ManagerState.SENDING_DATA);
            m_locationTracker.start();
            // Not immediate, so the first upload comes one full period, 60000 ms, after start().
            m_periodicLoop.start(Calibration.PROBE_UPLOAD_LOOP_PERIOD_MS, false);
        } else {
            respond(ManagerResponse.MANAGER_MUST_BE_INITIALIZED);
        }
    }

    /**
     * Stop
     * Stops collecting and uploading probes and returns to the INITIALIZED state.
     *
     * Before Calling
     * - start must be called first
     *
     * After Calling
     * - start() can be called again to resume collecting probes.
     */
    @SuppressWarnings("unused")
    public synchronized void stop() {
        Logp.d(LOG_TAG, "stop()");

        // Calls in any other state are ignored silently, with no response.
        if (m_state == ManagerState.SENDING_DATA) {
            updateState(ManagerState.INITIALIZED);
            m_periodicLoop.stop();
            m_locationTracker.stop();
        }
    }

    /**
     * Destroy
     * Immediately powers down Probe Generation and stops sending probes.
     * initialize() will need to be called to turn on Probe Generation again.
     *
     * Before Calling
     * - None. If Probe Generation is ON it will immediately force the OFF state
     */
    @SuppressWarnings("unused")
    public synchronized void destroy() {
        Logp.d(LOG_TAG, "destroy()");
        // Set directly rather than through updateState, so the listener is not told about OFF.
        m_state = ManagerState.OFF;
        m_periodicLoop.stop();
        m_privacyController.stop();
        m_locationTracker.stop();
        m_probeClientManager.destroy();
    }

    /**
     * Allows the Privacy Controller to be turned off. This is designed for use cases where a relaunch
     * occurs, and the task that submitted the probe has already met privacy requirements.
     * @param isAllowedToSkip boolean representing whether or not to skip the privacy controller
     */
    public synchronized void allowBypassOfPrivacyControl(boolean isAllowedToSkip) {
        // Read only when the location provider first becomes ready, so it must be set before then
        // to have effect.
        m_isAllowedToSkipPrivacyControl = isAllowedToSkip;
    }

    public synchronized void updateDataAcquisitionSpeed(BatteryState batteryState) {
        // The interval depends on the current state. Call this again after a state change for the
        // new rate to apply.
        m_locationTracker.updateDataAcquisitionSpeed(batteryState, m_state);
    }

    public synchronized ManagerState getState() {
        return m_state;
    }

    @Override
    public synchronized void probeClientStatusChanged(ProbeClientManager.ManagerStatus status) {
        Logp.d(LOG_TAG, "probeClientStatusChanged(): " + status);
        if (status == ProbeClientManager.ManagerStatus.READY) {
            // READY in any other state is ignored. The loop is stopped because in this state it
            // only served client initialization.
            if (m_state == ManagerState.WAITING_ON_PROBE_CLIENT) {
                updateState(ManagerState.WAITING_ON_LOCATION_PROVIDER);
                m_periodicLoop.stop();
                m_locationTracker.start();
            }
        }
    }

    @Override
    public synchronized void probeClientResponse(ProbeClientManager.Response probeClientResponse) {
        Logp.d(LOG_TAG, "probeClientResponse(): " + probeClientResponse.toString());

        // Both limits become CRITICAL_FAULT and other responses are only logged. The state is left
        // unchanged, so the listener must react.
        if (probeClientResponse == ProbeClientManager.Response.FAILED_UPLOADS_LIMIT_REACHED) {
            respond(ManagerResponse.CRITICAL_FAULT);
        } else if (probeClientResponse == ProbeClientManager.Response.FAILED_AUTHS_LIMIT_REACHED) {
            respond(ManagerResponse.CRITICAL_FAULT);
        }
    }

    /**
     * Callback from Location Provider, informing ProbeGeneration of provider activation
     * @param validLastKnownLocation the first received location when ready, null otherwise
     */
    @Override
    public synchronized void locationProviderStatusChanged(boolean isReady, final Location validLastKnownLocation) {
        Logp.d(LOG_TAG, "locationProviderStatusChanged(): isReady: " + isReady);
        if (isReady) {
            if (m_state == ManagerState.WAITING_ON_LOCATION_PROVIDER) {
                if (m_isAllowedToSkipPrivacyControl) {
                    Logp.d(LOG_TAG, "locationProviderStatusChanged(): skipping privacy control");
                    // The tracker stays off in INITIALIZED until start() turns it on again.
                    m_locationTracker.stop();
                    updateState(ManagerState.INITIALIZED);
                } else {
                    updateState(ManagerState.WAITING_ON_PRIVACY_CONTROLLER);
                    // The first fix becomes the privacy controller's start point.
                    m_privacyController.meetPrivacyRequirements(validLastKnownLocation);
                }
            }
        }
    }

    @Override
    public synchronized void locationReceived(Location location) {
        // Locations received in any other state are dropped.
        if (m_state == ManagerState.WAITING_ON_PRIVACY_CONTROLLER) {
            m_privacyController.setCurrentLocation(location);
        } else if (m_state == ManagerState.SENDING_DATA) {
            ProbeClientManager.Response response = m_probeClientManager.addProbe(location);
            Logp.d(LOG_TAG, "locationReceived(): addProbe: " + response);
        }
    }


    @Override
    public synchronized void privacyRequirementsMet() {
        Logp.d(LOG_TAG, "privacyRequirementsMet");
        if (m_state == ManagerState.WAITING_ON_PRIVACY_CONTROLLER) {
            m_locationTracker.stop();
            updateState(ManagerState.INITIALIZED);
        }
    }

    @Override
    public void privacyTimeout() {
        Logp.d(LOG_TAG, "privacyTimeout");
        if (m_state == ManagerState.WAITING_ON_PRIVACY_CONTROLLER) {
            respond(ManagerResponse.CRITICAL_FAULT);
        }
    }

    @Override
    public void onLoopIteration() {
        if (m_state == ManagerState.WAITING_ON_PROBE_CLIENT) {
            m_probeClientManager.initialize();
        } else if (m_state == ManagerState.SENDING_DATA) {
            // Skips the upload when no probes are buffered.
            if (m_probeClientManager.getNumberOfProbes() > 0) {
                m_probeClientManager.sendProbes();
            }
        }
    }

    private void updateState(ManagerState state) {
        m_state = state;

        ProbeGenerationListener listener = m_listener.get();
        if (listener != null) {
            listener.probeGenStateChanged(m_state);
        }
    }

    private void respond(ManagerResponse response) {
        ProbeGenerationListener listener = m_listener.get();
        if (listener != null) {
            listener.probeGenResponded(response);
        }
    }
}
