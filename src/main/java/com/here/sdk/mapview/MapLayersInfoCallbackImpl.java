/*
 * Java side of a natively implemented MapLayersInfoCallback: both result methods run in native
 * code, and NativeBase frees the wrapped handle through the disposer built here.
 */
package com.here.sdk.mapview;

import com.here.NativeBase;

import java.util.List;

class MapLayersInfoCallbackImpl extends NativeBase implements MapLayersInfoCallback {
    @Override
    public native void onMapLayersInfoResultReady(List<MapLayerInfo> mapLayerInfos);
    @Override
    public native void onMapLayersInfoResultFailed();

    protected MapLayersInfoCallbackImpl(long handle, Object any) {
        // The disposer passes the handle to the static native release method.
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                MapLayersInfoCallbackImpl.disposeNativeHandle(nativeHandle);
            }
        });
    }

    private static native void disposeNativeHandle(long nativeHandle);

}
