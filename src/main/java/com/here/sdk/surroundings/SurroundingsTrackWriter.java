/*
 * Wraps a native track recorder set up with SurroundingsTrackPaths. The constructor passes the
 * paths to native make(). startRecord and stopRecord bracket a recording, and the write methods
 * take object records, lane records and locations. SurroundingsManager.setWriter accepts an
 * instance of it.
 */
package com.here.sdk.surroundings;

import com.here.NativeBase;
import com.here.sdk.core.Location;
import com.here.sdk.core.errors.InstantiationErrorException;

public final class SurroundingsTrackWriter extends NativeBase {

public SurroundingsTrackWriter(long nativeHandle, Object lock) {
    super(nativeHandle, new Disposer() {
        public void disposeNative(long handle) {
            SurroundingsTrackWriter.disposeNativeHandle(handle);
        }
    });
}

private static native void disposeNativeHandle(long nativeHandle);

public SurroundingsTrackWriter(SurroundingsTrackPaths paths) throws InstantiationErrorException {
    this(make(paths), null);
    cacheThisInstance();
}

private static native long make(SurroundingsTrackPaths paths) throws InstantiationErrorException;

/**
 * startRecord takes its own paths argument, separate from the one given to the constructor;
 * paths() below returns what the native object reports, not a field stored here.
 */
public native void startRecord(SurroundingsTrackPaths paths);

public native void stopRecord();

public native boolean isActive();

public native void writeObjectsRecord(SurroundingObjectsRecord record);

public native void writeLanesRecord(SurroundingLanesRecord record);

public native void writeLocation(Location location);

public native SurroundingsTrackPaths paths();

private native void cacheThisInstance();

}
