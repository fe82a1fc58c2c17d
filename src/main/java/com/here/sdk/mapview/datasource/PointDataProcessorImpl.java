/*
 * Package-private native-backed PointDataProcessor: process passes the PointDataAccessor to native
 * code and returns its boolean, and the disposer frees the handle through disposeNativeHandle.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;

class PointDataProcessorImpl extends NativeBase implements PointDataProcessor {
    protected PointDataProcessorImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                PointDataProcessorImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native boolean process(PointDataAccessor pointData);

    private static native void disposeNativeHandle(long nativeHandle);
}
