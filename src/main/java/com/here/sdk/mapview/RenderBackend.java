/*
 * Wraps a native render backend handle: getImpl returns the native-side RenderBackendInternal
 * object, and the constructor's disposer frees the handle through disposeNativeHandle.
 */
package com.here.sdk.mapview;

import com.here.NativeBase;

public class RenderBackend extends NativeBase {
    protected RenderBackend(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                RenderBackend.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    native RenderBackendInternal getImpl();

    private static native void disposeNativeHandle(long nativeHandle);
}
