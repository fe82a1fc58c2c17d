/*
 * Base wrapper for a native render target handle, extended by SurfaceRenderTarget and
 * WindowRenderTarget: getImpl returns the native RenderTargetInternal, and the disposer frees the
 * handle.
 */
package com.here.sdk.mapview;

import com.here.NativeBase;

public class RenderTarget extends NativeBase {
    protected RenderTarget(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                RenderTarget.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    native RenderTargetInternal getImpl();

    private static native void disposeNativeHandle(long nativeHandle);
}
