/*
 * Factory that builds a new MobilityAuthTransformer for the given context on each call, with no
 * caching.
 */
package com.here.components.mobility.net.transformer;

import android.content.Context;

import androidx.annotation.NonNull;

public class MobilityAuthTransformerProvider {
    /**
     * Creates {@link MobilityAuthTransformer}
     */
    public static MobilityAuthTransformer create(@NonNull Context context) {
        return new MobilityAuthTransformer(context);
    }
}
