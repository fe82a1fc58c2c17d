/*
 * Wraps one Location together with the time its callback fired; the trace readers create these
 * events and the trace writers consume them.
 */
package com.here.components.mock;

import android.location.Location;

import androidx.annotation.NonNull;

/**
 * Contains a {@link Location} update.
 */
public class OnLocationChangedEvent extends LocationManagerEvent {

    @NonNull
    public final Location m_location;

    public OnLocationChangedEvent(long callbackTimestamp, @NonNull Location location) {
        super(callbackTimestamp);
        m_location = location;
    }

    @NonNull
    public Location getLocation() {
        return m_location;
    }
}
