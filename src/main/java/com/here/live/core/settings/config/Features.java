/*
 * Maps each optional feature to a flag string and reports a feature as available only when that
 * exact string is in the feature flag list of the shared live core state. That list starts empty,
 * so every feature reads as unavailable until flags are set or restored.
 */
package com.here.live.core.settings.config;

import android.content.Context;

import com.here.live.core.state.LiveCoreState;

public enum Features {
    ADVANCED_CONFIG("maplings.advancedconfig"),
    USER_HISTORY("userhistory"),
    PUBLISH_SUBSCRIPTIONS("maplings.publishsubscriptions"),
    MAPLINGS_PENDING_CHANNELS("maplings.pendingchannels");

    private final String mValue;

    Features(final String value) {
        mValue = value;
    }

    public final String getValue() {
        return mValue;
    }

    public static boolean isAvailable(Context context, Features feature){
        return LiveCoreState.getInstance(context).getFeatureFlags().contains(feature.getValue());
    }
}
