/*
 * Package-private native-backed RenderTargetInternal that adds no behaviour of its own, only
 * holding a handle that its disposer passes to the static disposeNativeHandle.
 */
package com.here.sdk.mapview;

import com.here.NativeBase;

class RenderTargetInternalImpl extends NativeBase implements RenderTargetInternal {
    protected RenderTargetInternalImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                RenderTargetInternalImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    private static native void disposeNativeHandle(long nativeHandle);
}
