// Stand-in for the map SDK's com.here.sdk.location.PositioningClientAndroid (outside code that
// can't be had): makes the positioning client for an SDK engine, on the engine's context.
package com.here.sdk.location;

import android.content.Context;

import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.core.errors.InstantiationErrorCode;
import com.here.sdk.core.errors.InstantiationErrorException;

public final class PositioningClientAndroid {
    public interface Factory {
        BaseHerePositioningClient create(Context context, FeatureChecker featureChecker,
                NetworkHolder networkHolder, String defaultModelsUrl);
    }

    private PositioningClientAndroid() {
    }

    public static BaseHerePositioningClient fromSdkNativeEngine(SDKNativeEngine sdkNativeEngine, Factory factory)
            throws InstantiationErrorException {
        if (sdkNativeEngine == null) {
            throw new InstantiationErrorException(InstantiationErrorCode.ILLEGAL_ARGUMENTS);
        }
        return factory.create(sdkNativeEngine.getContext(), new FeatureChecker(), new NetworkHolder(), null);
    }
}
