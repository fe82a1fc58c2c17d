package com.here.sdk.mapview.internals;

import com.here.NativeBase;

/**
 * Package-private wrapper that lets a native listener handle stand in for this interface. The
 * disposer frees the handle.
 */
class RendererInvalidatedListenerInternalsImpl extends NativeBase implements RendererInvalidatedListenerInternals {

    public RendererInvalidatedListenerInternalsImpl(long handle, Object helper) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long handle) {
                RendererInvalidatedListenerInternalsImpl.disposeNativeHandle(handle);
            }
        });
    }

    /** This function is not exported because it's only used by the native wrapper. */
    private static native void disposeNativeHandle(long handle);

    @Override
    public native void onRendererInvalidated();
}
