/*
 * Connects three positioning services (motion classification, pedestrian dead-reckoning health
 * events and indoor/outdoor environment estimation) to SDK-level listeners. Each service has its
 * own listener field, subscribed flag and start/stop pair, and all start/stop methods do nothing
 * until mReady is set. A set call replaces the listener and tries to subscribe; a remove call
 * unsubscribes and clears it. When the services connect, all three start methods run, so listeners
 * set before the connection get subscribed at that point. Service callbacks convert enums and
 * boot-relative timestamps into SDK types before forwarding, and shared state is guarded by the
 * instance monitor.
 */
package com.here.sdk.location;

import android.content.Context;
import android.os.SystemClock;

import com.here.sdk.core.engine.SDKLogger;
import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.services.HereLocationApiClient;
import com.here.services.envestimation.EnvEstimationApi;
import com.here.services.envestimation.EnvEstimationServices;
import com.here.services.positioning.deadreckoning.DeadReckoningServices;
import com.here.services.positioning.deadreckoning.pdr.PdrApi;
import com.here.services.positioning.motion.MotionApi;
import com.here.services.positioning.motion.MotionServices;

import java.util.Date;

/**
 * Per-service state is a listener plus a flag recording whether that listener's provider
 * subscription is active; the flag is what lets start and stop be called repeatedly without
 * subscribing or unsubscribing twice.
 */
class HerePositioningClient extends BaseHerePositioningClient {

    private static final String TAG = "Alpha" + HerePositioningClient.class.getSimpleName();

    private EnvEstimationListener mEnvEstimationListener;
    private boolean mEnvEstimationUpdatesSubscribed;
    private MotionListener mMotionListener;
    private boolean mMotionUpdatesSubscribed;
    private PdrListener mPdrListener;
    private boolean mPdrUpdatesSubscribed;
    /**
     * Becomes true only in the connect callback once the API client exists, and false again on
     * disconnect.
     */
    private boolean mReady;

    /**
     * Reads the listener through a synchronized getter so a concurrent set or remove is seen, and
     * checks the subscribed flag so updates arriving after a stop are dropped.
     */
    private final MotionApi.Listener mApiMotionListener = (motionState, accuracy) -> {
        MotionListener listener = getMotionListenerLocked();

        if (listener != null && mMotionUpdatesSubscribed) {
            listener.onMotionUpdated(motionStateToMotion(motionState), accuracy);
        }
    };

    private final EnvEstimationApi.Listener mApiEnvEstimationListener = environmentEstimation -> {
        EnvEstimationListener listener = getEnvEstimationListenerLocked();
        if (listener != null && mEnvEstimationUpdatesSubscribed) {
            listener.onEnvEstimationChanged(convertEnvironmentEstimation(environmentEstimation));
        }
    };

    private EnvironmentEstimation convertEnvironmentEstimation(com.here.posclient.EnvironmentEstimation environmentEstimation) {
        return new EnvironmentEstimation(
                convertEnvironmentType(environmentEstimation.environmentType),
                environmentEstimation.timeSinceBoot,
                dateFromMillisSinceBoot(environmentEstimation.timeSinceBoot));
    }

    /**
     * Any source value not listed, including ones added later to the source enum, maps to
     * UNDEFINED.
     */
    public static EnvironmentType convertEnvironmentType(com.here.posclient.EnvironmentType posclientEnvironmentType) {
        switch (posclientEnvironmentType) {
            case ACTIVATED:
                return EnvironmentType.ACTIVATED;

            case UNCERTAIN:
                return EnvironmentType.UNCERTAIN;

            case OUTDOOR:
                return EnvironmentType.OUTDOOR;

            case INDOOR:
                return EnvironmentType.INDOOR;

            default:
                return EnvironmentType.UNDEFINED;
        }
    }

    /**
     * Both callbacks follow the same pattern as the motion listener: fetch the current listener
     * under the lock, then forward only while subscribed.
     */
    private final PdrApi.Listener mApiPdrListener = new PdrApi.Listener() {
        @Override
        public void onPdrReset(com.here.services.positioning.deadreckoning.pdr.PdrResetEvent event) {
            PdrListener listener = getPdrListenerLocked();
            if (listener != null && mPdrUpdatesSubscribed) {
                listener.onPdrReset(convertPdrResetEvent(event));
            }
        }

        @Override
        public void onPdrStateChanged(com.here.services.positioning.deadreckoning.pdr.PdrStateEvent event) {
            PdrListener listener = getPdrListenerLocked();
            if (listener != null && mPdrUpdatesSubscribed) {
                listener.onPdrStateChanged(convertPdrStateEvent(event));
            }
        }
    };

    /**
     * The raw boot-relative time is kept alongside a wall-clock Date derived from it.
     */
    private PdrResetEvent convertPdrResetEvent(com.here.services.positioning.deadreckoning.pdr.PdrResetEvent event) {
        return new PdrResetEvent(
                convertResetReason(event.reason),
                event.softReset,
                event.timeSinceBoot,
                dateFromMillisSinceBoot(event.timeSinceBoot));
    }

    /**
     * Shared by both the previous and new state of a state event; unlisted states become UNKNOWN.
     */
    public static PdrState convertPdrState(com.here.services.positioning.deadreckoning.pdr.PdrStateEvent.State state) {
        switch (state) {
            case STOPPED:
                return PdrState.STOPPED;

            case STARTED:
                return PdrState.STARTED;

            case WALKING:
                return PdrState.WALKING;

            case VEHICLE:
                return PdrState.VEHICLE;

            case STATIONARY:
                return PdrState.STATIONARY;

            case ERROR:
                return PdrState.ERROR;

            default:
                return PdrState.UNKNOWN;
        }
    }

    private PdrStateEvent convertPdrStateEvent(com.here.services.positioning.deadreckoning.pdr.PdrStateEvent event) {
        return new PdrStateEvent(
                convertPdrState(event.previousState),
                convertPdrState(event.newState),
                event.timeSinceBoot,
                dateFromMillisSinceBoot(event.timeSinceBoot));
    }

    /**
     * Unlisted reasons become UNKNOWN.
     */
    private PdrResetReason convertResetReason(com.here.services.positioning.deadreckoning.pdr.PdrResetEvent.Reason resetReason) {
        switch (resetReason) {
            case NO_STEPS_DETECTED:
                return PdrResetReason.NO_STEPS_DETECTED;

            case ORIENTATION_CHANGED_PEDESTRIAN:
                return PdrResetReason.ORIENTATION_CHANGED_PEDESTRIAN;

            case TIMEOUT_PEDESTRIAN_OPEN_LOOP:
                return PdrResetReason.TIMEOUT_PEDESTRIAN_OPEN_LOOP;

            case MAX_STEPS_PEDESTRIAN_OPEN_LOOP:
                return PdrResetReason.MAX_STEPS_PEDESTRIAN_OPEN_LOOP;

            case ACCURACY_LIMIT_PEDESTRIAN_OPEN_LOOP:
                return PdrResetReason.ACCURACY_LIMIT_PEDESTRIAN_OPEN_LOOP;

            case LOW_CONFIDENCE:
                return PdrResetReason.LOW_CONFIDENCE;

            default:
                return PdrResetReason.UNKNOWN;
        }
    }

    /**
     * Finds the wall-clock time of boot as now minus elapsed time since boot, then adds the event
     * offset. Example: currentTimeMillis 1,000,000 and elapsedRealtime 400,000 give a boot
     * reference of 600,000; an event at 350,000 ms since boot maps to 950,000, i.e. 50 seconds
     * before now. The reference is recomputed per call, so results shift if the wall clock is
     * adjusted.
     */
    public static Date dateFromMillisSinceBoot(long millisSinceBoot) {
        long realtimeTimeReference = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        return new Date(realtimeTimeReference + millisSinceBoot);
    }

    /**
     * The constructor reference lets the shared factory build this subclass, which is what makes
     * the cast hold.
     */
    public static HerePositioningClient fromSdkNativeEngine(SDKNativeEngine sdkNativeEngine) throws InstantiationErrorException {
        return (HerePositioningClient) PositioningClientAndroid.fromSdkNativeEngine(sdkNativeEngine, HerePositioningClient::new);
    }

    private synchronized EnvEstimationListener getEnvEstimationListenerLocked() {
        return mEnvEstimationListener;
    }

    private synchronized MotionListener getMotionListenerLocked() {
        return mMotionListener;
    }

    private synchronized PdrListener getPdrListenerLocked() {
        return mPdrListener;
    }

    /**
     * The switch has no default, so any state not listed falls through to UNKNOWN.
     */
    public static Motion motionStateToMotion(MotionApi.MotionState motionState) {
        switch (motionState) {
            case Driving:
                return Motion.DRIVING;

            case Walking:
                return Motion.WALKING;

            case Stationary:
                return Motion.STATIONARY;
        }

        return Motion.UNKNOWN;
    }

    @Override
    public HereLocationApiClient.Builder addApis(HereLocationApiClient.Builder builder) {
        // Adding all three APIs to the builder is what lets the start methods below find their
        // providers after connecting.
        return builder.addApi(MotionServices.API).addApi(DeadReckoningServices.API).addApi(EnvEstimationServices.API);
    }

    @Override
    public synchronized void onHerePositioningServicesConnected() {
        // Returning here leaves mReady false, so no start method can pass a null client to a
        // provider.
        if (mHereLocationApiClient == null) {
            SDKLogger.error(TAG, "onHerePositioningServicesConnected: mHereLocationApiClient is null");
            return;
        }

        // Re-register listeners if they are already registered
        mReady = true;
        startMotionListening();
        startPdrListening();
        startEnvEstimationListening();
    }

    @Override
    public synchronized void onHerePositioningServicesDisconnected() {
        // Flags are reset without unsubscribe calls; the next connect then sees them false and
        // subscribes again for every listener still set.
        mMotionUpdatesSubscribed = false;
        mPdrUpdatesSubscribed = false;
        mEnvEstimationUpdatesSubscribed = false;
        mReady = false;
    }

    @Override
    public void onStop() {
        SDKLogger.info(TAG, "onStop");
        // Listeners are kept, only subscriptions end; a later start call or reconnect resubscribes
        // them.
        stopMotionListening();
        stopPdrListening();
        stopEnvEstimationListening();
    }

    /**
     * Stopping must come before clearing, because stop skips the provider call when the listener
     * is null.
     */
    public synchronized void removeEnvEstimationListener() {
        stopEnvEstimationListening();
        mEnvEstimationListener = null;
    }

    public synchronized void removeMotionListener() {
        SDKLogger.info(TAG, "removeMotionListener");
        stopMotionListening();
        mMotionListener = null;
    }

    public synchronized void removePdrListener() {
        SDKLogger.info(TAG, "removePdrListener");
        stopPdrListening();
        mPdrListener = null;
    }

    public synchronized void setEnvEstimationListener(EnvEstimationListener environmentEstimationListener) {
        // Removing first unsubscribes the old listener and clears the flag, so the start call that
        // follows subscribes fresh. Passing null leaves nothing subscribed, since start requires a
        // listener.
        removeEnvEstimationListener();
        mEnvEstimationListener = environmentEstimationListener;
        startEnvEstimationListening();
    }

    public synchronized void setMotionListener(MotionListener motionListener) {
        SDKLogger.info(TAG, "setMotionListener");
        removeMotionListener();
        mMotionListener = motionListener;
        startMotionListening();
    }

    public synchronized void setPdrListener(PdrListener pdrListener) {
        SDKLogger.info(TAG, "setPdrListener");
        removePdrListener();
        mPdrListener = pdrListener;
        startPdrListening();
    }

    public synchronized void startEnvEstimationListening() {
        // Subscribes only when connected, a listener exists and no subscription is active. If the
        // provider is null the flag stays false, so a later call can try again.
        if (mReady && mEnvEstimationListener != null && !mEnvEstimationUpdatesSubscribed) {
            EnvEstimationApi provider = EnvEstimationServices.envEstimationServiceProvider;
            if (provider != null) {
                provider.start(mHereLocationApiClient, mApiEnvEstimationListener);
                mEnvEstimationUpdatesSubscribed = true;
            }
        }
    }

    public synchronized void startMotionListening() {
        SDKLogger.info(TAG, "startMotionListening");
        // Same guards as environment estimation; the flag flips only after the provider call.
        if (mReady && mMotionListener != null && !mMotionUpdatesSubscribed) {
            MotionApi provider = MotionServices.MotionProvider;
            if (provider != null) {
                provider.subscribe(mHereLocationApiClient, mApiMotionListener);
                mMotionUpdatesSubscribed = true;
            }
        }
    }

    public synchronized void startPdrListening() {
        SDKLogger.info(TAG, "startPdrListening");
        // Subscribes the single internal PDR adapter, which handles both reset and state events.
        if (mReady && mPdrListener != null && !mPdrUpdatesSubscribed) {
            PdrApi provider = DeadReckoningServices.PdrProvider;
            if (provider != null) {
                provider.subscribePdrHealthEvents(mHereLocationApiClient, mApiPdrListener);
                mPdrUpdatesSubscribed = true;
            }
        }
    }

    public synchronized void stopEnvEstimationListening() {
        // Mirror of start: acts only when connected, a listener exists and a subscription is
        // active; otherwise it is a no-op.
        if (mReady && mEnvEstimationListener != null && mEnvEstimationUpdatesSubscribed) {
            EnvEstimationApi provider = EnvEstimationServices.envEstimationServiceProvider;
            if (provider != null) {
                provider.stop(mHereLocationApiClient);
                mEnvEstimationUpdatesSubscribed = false;
            }
        }
    }

    public synchronized void stopMotionListening() {
        SDKLogger.info(TAG, "stopMotionListening");
        // Unsubscribes the same internal adapter instance that was subscribed.
        if (mReady && mMotionListener != null && mMotionUpdatesSubscribed) {
            MotionApi provider = MotionServices.MotionProvider;
            if (provider != null) {
                provider.unsubscribe(mHereLocationApiClient, mApiMotionListener);
                mMotionUpdatesSubscribed = false;
            }
        }
    }

    public synchronized void stopPdrListening() {
        SDKLogger.info(TAG, "stopPdrListening");
        // The flag is cleared only if the provider is present, matching how start sets it.
        if (mReady && mPdrListener != null && mPdrUpdatesSubscribed) {
            PdrApi provider = DeadReckoningServices.PdrProvider;
            if (provider != null) {
                provider.unsubscribePdrHealthEvents(mHereLocationApiClient, mApiPdrListener);
                mPdrUpdatesSubscribed = false;
            }
        }
    }

    /**
     * Initialization is left entirely to the base class; the connection and readiness state start
     * false.
     */
    public HerePositioningClient(Context context) {
        super(context);
    }

    /**
     * Passes the given collaborators and models URL straight to the base constructor.
     */
    private HerePositioningClient(Context context, FeatureChecker featureChecker, NetworkHolder networkHolder, String defaultModelsUrl) {
        super(context, featureChecker, networkHolder, defaultModelsUrl);
    }
}
