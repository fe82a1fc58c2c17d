package com.here.app.companion.gear;

/**
 * Feature toggles for the Navigator Service Profile V1 integration.
 */
public class HereNavigatorServiceProfileV1Features {
    /**
     * @return value of FEATURE_NAVIGATOR_SERVICE_PROFILE_V1
     */
    public static final boolean isHereNavigatorServiceProfileV1Enabled() {
        // Returns the compile-time constant below; as it is true, callers always see the profile
        // enabled.
        return FEATURE_NAVIGATOR_SERVICE_PROFILE_V1;
    }

    /**
     * Lead component switch for the Navigator Service Profile V1.
     */
    public static final boolean FEATURE_NAVIGATOR_SERVICE_PROFILE_V1 = true;
}
