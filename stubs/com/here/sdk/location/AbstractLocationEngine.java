// Stand-in for the map SDK's com.here.sdk.location.AbstractLocationEngine (outside code that can't
// be had): the base of the SDK's location engine. It makes the positioning client for the engine
// and keeps whether the app confirmed that its privacy notice covers positioning.
package com.here.sdk.location;

import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.core.errors.InstantiationErrorCode;
import com.here.sdk.core.errors.InstantiationErrorException;

public abstract class AbstractLocationEngine {
    protected final BaseHerePositioningClient mHerePositioningClient;
    private boolean privacyNoticeConfirmed;

    protected AbstractLocationEngine(SDKNativeEngine sdkNativeEngine) throws InstantiationErrorException {
        mHerePositioningClient = HerePositioningClient.fromSdkNativeEngine(sdkNativeEngine);
    }

    /** The shared SDK engine; without one no location engine can be made. */
    protected static SDKNativeEngine sharedSdkEngineOrException() throws InstantiationErrorException {
        SDKNativeEngine engine = SDKNativeEngine.getSharedInstance();
        if (engine == null) {
            throw new InstantiationErrorException(InstantiationErrorCode.FAILED);
        }
        return engine;
    }

    public void confirmHEREPrivacyNoticeInclusion() {
        privacyNoticeConfirmed = true;
    }

    public abstract void removeEnvEstimationListener();

    public abstract void removeMotionListener();

    public abstract void removePdrListener();

    public abstract void setEnvEstimationListener(EnvEstimationListener listener);

    public abstract void setMotionListener(MotionListener listener);

    public abstract void setPdrListener(PdrListener listener);
}
