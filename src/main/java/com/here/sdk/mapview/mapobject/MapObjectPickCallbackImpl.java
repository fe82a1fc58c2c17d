/*
 * Backs MapObjectPickCallback with a native object: both result methods run in native code, and
 * the handle is freed by disposeNativeHandle through the disposer given to NativeBase.
 */
package com.here.sdk.mapview.mapobject;

import com.here.NativeBase;

import java.util.List;

class MapObjectPickCallbackImpl extends NativeBase implements MapObjectPickCallback {

    protected MapObjectPickCallbackImpl(long handle, Object releaseHelper) {
        // Created inside the super call, this disposer has no enclosing instance, so it holds no
        // reference to this object.
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                disposeNativeHandle(nativeHandle);
            }
        });
    }

    private static native void disposeNativeHandle(long handle);

    @Override
    public native void onMapObjectPickResultReady(List<MapObjectDescriptor> descriptors);

    @Override
    public native void onMapObjectPickResultFailed();
}
