/*
 * Package-private native-backed DataSourceListener: both callbacks are carried out in native code,
 * and the constructor's disposer frees the handle through the static disposeNativeHandle.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;

class DataSourceListenerImpl extends NativeBase implements DataSourceListener {
    protected DataSourceListenerImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                DataSourceListenerImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native void onDataSourceError(DataSourceError error);

    public native void onDataSourceReady();

    private static native void disposeNativeHandle(long nativeHandle);
}
