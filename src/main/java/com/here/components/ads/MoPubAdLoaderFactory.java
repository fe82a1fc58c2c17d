package com.here.components.ads;

import android.content.Context;

/**
 * Factory for creating {@link MopubAdLoader MoPub ad loaders}.
 */
public class MoPubAdLoaderFactory {
    /**
     * Each call returns a new loader; MoPubDataStore keeps one per placement ID.
     */
    public MopubAdLoader create(Context applicationContext, String adPlacementId) {
        return new MopubAdLoader(applicationContext, adPlacementId);
    }
}
