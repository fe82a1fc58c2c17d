/*
 * Package-private native-backed RenderBackendInternal that adds no behaviour of its own, only
 * holding a handle that its disposer passes to the static disposeNativeHandle.
 */
package com.here.sdk.mapview;

import com.here.NativeBase;

class RenderBackendInternalImpl extends NativeBase implements RenderBackendInternal {
    protected RenderBackendInternalImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                RenderBackendInternalImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    private static native void disposeNativeHandle(long nativeHandle);
}
