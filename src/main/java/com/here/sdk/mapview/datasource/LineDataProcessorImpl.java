/*
 * Package-private native-backed LineDataProcessor: process passes the LineDataAccessor to native
 * code and returns its boolean, and the disposer frees the handle through disposeNativeHandle.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;

class LineDataProcessorImpl extends NativeBase implements LineDataProcessor {
    protected LineDataProcessorImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                LineDataProcessorImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native boolean process(LineDataAccessor lineData);

    private static native void disposeNativeHandle(long nativeHandle);
}
