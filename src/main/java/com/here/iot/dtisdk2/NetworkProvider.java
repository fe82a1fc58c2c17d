package com.here.iot.dtisdk2;

/**
 * Represents an object that knows about current network connectivity,
 * and notifies registered listeners when changes are available.
 */
public interface NetworkProvider {

    void addListener(Listener listener);

    void removeListener(Listener listener);

    /**
     * Indicates whether the device is currently connected to a network
     * @return true if the device has active network connection, false otherwise
     */
    boolean isConnected();

    /**
     * The callback carries no state, so a listener must call isConnected() to learn whether it is
     * now connected or disconnected.
     */
    interface Listener {
        /**
         * The call-back method to be called when network state changes between connected/disconnected
         */
        void onNetworkChanged();
    }
}
