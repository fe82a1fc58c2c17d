package com.here.components.sap;

/**
 * Provides information about current navigation state and allows users to set listener.
 */
public interface NavigationStateProvider {

    /**
     * Get transportation mode for currently ongoing guidance.
     *
     * @return current transportation mode
     */
    TransportationMode getMode();

    /**
     * Get state for current guidance.
     *
     * @return navigation state
     */
    NavigationState getState();

    /**
     * Register a state listener for navigation state changes.
     *
     * @param listener the listener implementation to use
     */
    void setStateListener(NavigationStateListener listener);
}
