package com.here.app.trafficprobegen.probegen;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This interface defines the methods used by the application to
 * obtain access and respond to location events.
 */
public interface LocationConsumer { // NOPMD

    /**
     * This method notifies the listener about a new location.
     * @param location New location object.
     */
    void locationReceived(@NonNull final Location location);

    /**
     * This method notifies the listener about a location provider change.
     * @param ready True if receiving locations.
     * @param lastKnownLocation New location object, might be the last known location.
     */
    void locationProviderStatusChanged(final boolean ready,
                                       @Nullable final Location lastKnownLocation);
}
