package com.nokia.maps;

import com.nokia.maps.annotation.Internal;
import com.nokia.maps.annotation.InternalNative;

@Internal
public class SafetySpotNotificationInfo {
    @InternalNative
    private final int nativeptr;

    /**
     * Private, so instances come only from native code, such as the list built by
     * SafetySpotNotification.
     */
    @InternalNative
    private SafetySpotNotificationInfo(int ptr) {
        nativeptr = ptr;
    }

    /**
     * return the SafetySpot info associated with this notification
     *
     * @return the SafetySpot information
     */
    private native SafetySpotInfoImpl getSafetySpotNative();

    private native void destroyNative();

    /**
     * Returns the distance from the current location to the SafetySpot in meters
     *
     * @return the distance from the current location to the SafetySpot in meters
     */
    public native long getDistanceInMetres();

    /**
     * The native counterpart lives until the garbage collector finalizes this wrapper.
     */
    @Override
    protected void finalize() {
        destroyNative();
    }
}
