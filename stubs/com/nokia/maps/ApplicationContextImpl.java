/*
 * Stand-in for the map SDK's licence check of its features (outside code that can't be had).
 * There is no licence and no licence server: every feature check is refused.
 */
package com.nokia.maps;

public class ApplicationContextImpl {
    public interface FeatureCheck {
        void onGranted();

        void onDenied();
    }

    private static final ApplicationContextImpl INSTANCE = new ApplicationContextImpl();

    public static ApplicationContextImpl getInstance() {
        return INSTANCE;
    }

    /** Refuses the feature. */
    public void check(int featureId, FeatureCheck callback) {
        callback.onDenied();
    }
}
