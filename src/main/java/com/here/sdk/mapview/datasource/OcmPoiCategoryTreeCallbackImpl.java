/*
 * Package-private native-backed OcmPoiCategoryTreeCallback: both the success call with root
 * categories and the failure call are carried out in native code, and the disposer frees the
 * handle.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;

import java.util.List;

class OcmPoiCategoryTreeCallbackImpl extends NativeBase implements OcmPoiCategoryTreeCallback {
    protected OcmPoiCategoryTreeCallbackImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                OcmPoiCategoryTreeCallbackImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native void onOcmPoiCategoryTreeResultReady(List<OcmPoiCategory> rootCategories);

    public native void onOcmPoiCategoryTreeResultFailed();

    private static native void disposeNativeHandle(long nativeHandle);
}
