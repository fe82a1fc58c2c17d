/*
 * Controls guidance: it reports the current state, starts guidance for a route identified by its
 * hash code, and stops it.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;

public interface GuidanceStateProvider {
    void addStateListener(@NonNull GuidanceStateListener guidanceStateListener);

    @NonNull
    GuidanceState getState();

    void removeStateListener(@NonNull GuidanceStateListener guidanceStateListener);

    void start(int routeHashcode);

    void stop();
}
