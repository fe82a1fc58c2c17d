/*
 * Package-private native-backed PolygonDataProcessor: process passes the PolygonDataAccessor to
 * native code and returns its boolean, and the disposer frees the handle through
 * disposeNativeHandle.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;

class PolygonDataProcessorImpl extends NativeBase implements PolygonDataProcessor {
    protected PolygonDataProcessorImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                PolygonDataProcessorImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native boolean process(PolygonDataAccessor polygonData);

    private static native void disposeNativeHandle(long nativeHandle);
}
