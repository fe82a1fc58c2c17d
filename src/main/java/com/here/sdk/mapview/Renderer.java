/*
 * Native renderer handle that gives out its RendererController through getController and passes a
 * RendererPreparingNextFrameListener to native code; its disposer frees the handle through
 * disposeNativeHandle.
 */
package com.here.sdk.mapview;

import com.here.NativeBase;

public final class Renderer extends NativeBase {
    protected Renderer(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                Renderer.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native void setRendererPreparingNextFrameListener(RendererPreparingNextFrameListener listener);

    public native RendererController getController();

    private static native void disposeNativeHandle(long nativeHandle);
}
