/*
 * Package-private native-backed SendProgressCallback: it wraps a handle and forwards
 * apply(SendProgress) to native code, so a native callback fits wherever the functional interface
 * is expected.
 */
package com.here.sdk.telemetry;

import com.here.NativeBase;

class SendProgressCallbackImpl extends NativeBase implements SendProgressCallback {

public SendProgressCallbackImpl(long nativeHandle, Object lock) 
{
    super(nativeHandle, new Disposer() {
        public void disposeNative(long handle) {
            SendProgressCallbackImpl.disposeNativeHandle(handle);
        }
    });
}

private static native void disposeNativeHandle(long nativeHandle);

@Override
public native void apply(SendProgress sendProgress);

}
