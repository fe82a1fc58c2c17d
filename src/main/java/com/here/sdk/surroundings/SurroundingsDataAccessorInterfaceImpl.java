/*
 * Wraps a native surroundings data accessor by its handle. getObjectsData and getLanesDisposition
 * are native calls, and the Disposer given to NativeBase releases the handle through
 * disposeNativeHandle.
 */
package com.here.sdk.surroundings;

import com.here.NativeBase;
import com.here.sdk.core.Location;

class SurroundingsDataAccessorInterfaceImpl extends NativeBase implements SurroundingsDataAccessorInterface {

    public SurroundingsDataAccessorInterfaceImpl(long nativeHandle, Object tag) {
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                SurroundingsDataAccessorInterfaceImpl.disposeNativeHandle(nativeHandle);
            }
        });
    }

    private static native void disposeNativeHandle(long nativeHandle);


    @Override
    public native SurroundingObjectsProcessedData getObjectsData(Location location);

    @Override
    public native SurroundingLanesDisposition getLanesDisposition();
}
