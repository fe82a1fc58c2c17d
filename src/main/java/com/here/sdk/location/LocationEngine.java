package com.here.sdk.location;

import com.here.sdk.core.engine.SDKLogger;
import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.core.errors.InstantiationErrorException;

/**
 * Public entry point that forwards all listener management to the HerePositioningClient held by
 * the base class.
 */
public class LocationEngine extends AbstractLocationEngine {

    private static final String TAG = LocationEngine.class.getSimpleName();

    /**
     * @throws InstantiationErrorException if the method fails to create an instance of this class.
     */
    public LocationEngine() throws InstantiationErrorException {
        // Uses the shared SDK engine and delegates to the engine constructor below.
        this(sharedSdkEngineOrException());
    }

    private HerePositioningClient getHerePositioningClient() {
        // The cast assumes the base class created its client as a HerePositioningClient. Any other
        // type throws ClassCastException.
        return (HerePositioningClient)mHerePositioningClient;
    }

    /** Removes the environmental estimation listener. */
    @Override
    public void removeEnvEstimationListener() {
        getHerePositioningClient().removeEnvEstimationListener();
    }

    /** Removes the motion listener. */
    @Override
    public void removeMotionListener() {
        getHerePositioningClient().removeMotionListener();
    }

    /** Removes the PDR listener. */
    @Override
    public void removePdrListener() {
        getHerePositioningClient().removePdrListener();
    }

    /**
     * Sets the environmental estimation listener.
     */
    @Override
    public void setEnvEstimationListener(EnvEstimationListener environmentEstimationListener){
        // Replaces any previous listener. Updates flow only once the positioning services are
        // connected.
        getHerePositioningClient().setEnvEstimationListener(environmentEstimationListener);
    }

    /**
     * Sets the motion listener.
     */
    @Override
    public void setMotionListener(MotionListener motionListener) {
        getHerePositioningClient().setMotionListener(motionListener);
    }

    /**
     * Sets the PDR listener.
     */
    @Override
    public void setPdrListener(PdrListener pdrListener) {
        getHerePositioningClient().setPdrListener(pdrListener);
    }

    /**
     * Alpha API constructor.
     *
     * @param sdkNativeEngine the SDK engine to use
     */
    @SuppressWarnings("WeakerAccess")
    public LocationEngine(SDKNativeEngine sdkNativeEngine) throws InstantiationErrorException {
        super(sdkNativeEngine);
        SDKLogger.info(TAG, "LocationEngine - alpha API");
    }

}
