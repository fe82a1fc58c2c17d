/*
 * Wraps a native track iterator by its handle. nextLocation, nextLanesRecord and nextObjectsRecord
 * are all native calls, and the Disposer given to NativeBase releases the handle through
 * disposeNativeHandle.
 */
package com.here.sdk.surroundings;

import com.here.NativeBase;
import com.here.sdk.core.Location;

class SurroundingTrackIteratorImpl extends NativeBase implements SurroundingTrackIterator {

    public SurroundingTrackIteratorImpl(long nativeHandle, Object tag) {
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                SurroundingTrackIteratorImpl.disposeNativeHandle(nativeHandle);
            }
        });
    }

    private static native void disposeNativeHandle(long nativeHandle);


    @Override
    public native Location nextLocation();

    @Override
    public native SurroundingLanesRecord nextLanesRecord();

    @Override
    public native SurroundingObjectsRecord nextObjectsRecord();
}
