/*
 * Package-private native-backed ScreenPointDataProcessor: process passes the accessor to native
 * code and returns its boolean, and the disposer frees the handle through disposeNativeHandle.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;

class ScreenPointDataProcessorImpl extends NativeBase implements ScreenPointDataProcessor {
    protected ScreenPointDataProcessorImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                ScreenPointDataProcessorImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native boolean process(ScreenPointDataAccessor screenPoint);

    private static native void disposeNativeHandle(long nativeHandle);
}
