/*
 * Package-private native-backed RendererPreparingNextFrameListener: onRendererPreparingNextFrame
 * is carried out in native code, and the constructor's disposer frees the handle through the
 * static disposeNativeHandle.
 */
package com.here.sdk.mapview;

import com.here.NativeBase;

class RendererPreparingNextFrameListenerImpl extends NativeBase implements RendererPreparingNextFrameListener {
    protected RendererPreparingNextFrameListenerImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                RendererPreparingNextFrameListenerImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native void onRendererPreparingNextFrame();

    private static native void disposeNativeHandle(long nativeHandle);
}
