/*
 * Package-private wrapper that lets an existing native manager be used through
 * SurroundingsManagerInterface. It only wraps a handle it is given and forwards each interface
 * method to native code. Unlike SurroundingsManager, it has no make(), no cacheThisInstance() and
 * no setWriter, so it cannot create a native object or attach a track writer itself.
 */
package com.here.sdk.surroundings;

import com.here.NativeBase;
import com.here.sdk.core.Location;
import com.here.sdk.core.LocationListener;

class SurroundingsManagerInterfaceImpl extends NativeBase implements SurroundingsManagerInterface {

/**
 * The lock argument is accepted but not used; the handle has to refer to an existing native
 * object, since nothing in this class creates one.
 */
public SurroundingsManagerInterfaceImpl(long nativeHandle, Object lock) {
    super(nativeHandle, new Disposer() {
        public void disposeNative(long handle) {
            SurroundingsManagerInterfaceImpl.disposeNativeHandle(handle);
        }
    });
}

private static native void disposeNativeHandle(long nativeHandle);

@Override
public native void setLocationListener(LocationListener listener);

@Override
public native LocationListener getLocationListener();

@Override
public native SurroundingStylesManager getStylesManager();

@Override
public native SurroundingObjectsProcessedData getObjectsData(Location location);

@Override
public native SurroundingLanesDisposition getLanesDisposition();

@Override
public native SurroundingsRecordsStatistics getObjectsRecordsStatistics();

@Override
public native SurroundingsRecordsStatistics getLanesRecordsStatistics();

@Override
public native void resetObjectsRecordsStatistics();

@Override
public native void resetLanesRecordsStatistics();

@Override
public native void updateObjects(SurroundingObjectsRecord record);

@Override
public native void updateLanes(SurroundingLanesRecord record);

@Override
public native void updateLocation(Location location);

}
