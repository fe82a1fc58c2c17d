package com.here.components.location;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.PositioningManager;

/**
 * Factory for CountryCodeResolverDelegate instances.
 */
public interface CountryCodeResolverFactory {

    /**
     * Creates a CountryCodeResolverDelegate.
     */
    CountryCodeResolverDelegate create(@NonNull Context context,
                                       @NonNull PositioningManager positionManager);
}
