package com.here.components.sap;

import androidx.annotation.NonNull;

/**
 * Listener for updates on current transportation mode and current navigation state.
 */
public interface NavigationStateListener {
    /**
     * Called by the provider on every state change. NavigationStateOperation acts only on CAR, and
     * on an UNDEFINED stop that follows car guidance.
     */
    void onStateChanged(@NonNull TransportationMode mode, @NonNull NavigationState navigationState);
}
