package com.nokia.maps;

import com.nokia.maps.annotation.Internal;
import com.nokia.maps.annotation.InternalNative;

import java.util.List;

@Internal
public class SafetySpotNotification {
    @InternalNative
    private final int nativeptr;

    /**
     * Called from native code with an existing handle; the handle never changes afterwards.
     */
    @InternalNative
    SafetySpotNotification(int ptr) {
        nativeptr = ptr;
    }

    /**
     * Returns the current speed in meters per second
     *
     * @return current speed in m/s
     */
    public native double getSpeedMS();

    /**
     * Returns the list of SafetySpotNotificationInfos
     *
     * @return the list of SafetySpotNotificationInfos
     */
    public native List<SafetySpotNotificationInfo> getSafetySpotNotificationInfos();

    private native void destroyNative();

    /**
     * The native object is released only when the garbage collector finalizes this wrapper.
     */
    @Override
    protected void finalize() {
        destroyNative();
    }
}
