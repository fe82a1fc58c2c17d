/*
 * Native-backed PlatformCallbacksExecutor whose run hands each CallbackWrapper straight to native
 * code, while the constructor gives NativeBase a disposer that releases the handle through the
 * static disposeNativeHandle.
 */
package com.here.sdk.mapview;

import com.here.NativeBase;

class PlatformCallbacksExecutorImpl extends NativeBase implements PlatformCallbacksExecutor {
    protected PlatformCallbacksExecutorImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                PlatformCallbacksExecutorImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    private static native void disposeNativeHandle(long nativeHandle);

    public native void run(CallbackWrapper callback);
}
