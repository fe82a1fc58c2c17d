package com.nokia.maps;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test scope only: the SDK's feature licence check granted, so that tries and tests begin
 * behind it. The product and its stand-in refuse; only a @Config that names this shadow grants.
 */
@Implements(ApplicationContextImpl.class)
public class ShadowGrantedFeatureCheck {
    @Implementation
    public void check(int featureId, ApplicationContextImpl.FeatureCheck callback) {
        callback.onGranted();
    }
}
