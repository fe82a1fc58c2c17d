package com.here.iot.dtisdk2;

/**
 * Represents an object that knows about current location, and re-notifies registered listeners when current location
 * has changed.
 */
public interface LocationProvider {

    /**
     * A listener added here gets onLocationChanged calls until it is passed to removeListener.
     */
    void addListener(Listener listener);

    void removeListener(Listener listener);

    /**
     * Returns current location, or null if no location is known.
     * @return current location, or null if no location is known
     */
    DtiLocation getLocation();

    interface Listener {
        void onLocationChanged(DtiLocation location);
    }
}
