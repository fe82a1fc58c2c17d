/*
 * Wraps a native surroundings manager behind a Java object. Apart from the constructors, every
 * method is native and acts on the object whose handle NativeBase holds. The public no-argument
 * constructor gets a new handle from make() and then calls cacheThisInstance(). The two-argument
 * constructor only wraps a handle it is given and ignores its lock argument. Records and locations
 * go in through the update methods, and data and statistics come back through the getters.
 */
package com.here.sdk.surroundings;

import com.here.NativeBase;
import com.here.sdk.core.Location;
import com.here.sdk.core.LocationListener;
import com.here.sdk.core.errors.InstantiationErrorException;

public final class SurroundingsManager extends NativeBase implements SurroundingsManagerInterface {

public SurroundingsManager(long nativeHandle, Object lock) {
    // The anonymous Disposer uses no field of the wrapper and only forwards the handle it receives
    // to the static disposeNativeHandle.
    super(nativeHandle, new Disposer() {
        public void disposeNative(long handle) {
            SurroundingsManager.disposeNativeHandle(handle);
        }
    });
}

private static native void disposeNativeHandle(long nativeHandle);

public SurroundingsManager() throws InstantiationErrorException {
    this(make(), null);
    // This call runs only after this(make(), null) has stored the new handle; if make throws
    // InstantiationErrorException, no object is returned.
    cacheThisInstance();
}

private static native long make() throws InstantiationErrorException;

@Override
public native void setLocationListener(LocationListener listener);

@Override
public native LocationListener getLocationListener();

public native void setWriter(SurroundingsTrackWriter writer);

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

private native void cacheThisInstance();

}
