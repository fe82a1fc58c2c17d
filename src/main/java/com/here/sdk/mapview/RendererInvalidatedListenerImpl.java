/*
 * Package-private native-backed RendererInvalidatedListener: onRendererInvalidated is carried out
 * in native code, and the constructor's disposer frees the handle through disposeNativeHandle.
 */
package com.here.sdk.mapview;

import com.here.NativeBase;

class RendererInvalidatedListenerImpl extends NativeBase implements RendererInvalidatedListener {
    protected RendererInvalidatedListenerImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                RendererInvalidatedListenerImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native void onRendererInvalidated();

    private static native void disposeNativeHandle(long nativeHandle);
}
