package com.here.app.wego;

/**
 * Supported feature flags in Native code
 */
public enum FeatureFlag {
    /**
     * Each constant needs a case in FeatureFlagManagerPlugin.keyFor, or getAllFeatureFlags throws.
     */
    HsdkMapView,
}
