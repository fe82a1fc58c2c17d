package com.here.sdk.mapview.datasource;

import com.here.NativeBase;

/**
 * Package-private native-backed PointClusterDataProcessor: process passes the accessor to native
 * code and returns its boolean, while the constructor's disposer frees the handle through the
 * static disposeNativeHandle.
 */
class PointClusterDataProcessorImpl extends NativeBase implements PointClusterDataProcessor {
    protected PointClusterDataProcessorImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                PointClusterDataProcessorImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native boolean process(PointClusterDataAccessor pointCluster);

    private static native void disposeNativeHandle(long nativeHandle);
}
