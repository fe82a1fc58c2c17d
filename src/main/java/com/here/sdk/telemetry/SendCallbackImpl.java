/*
 * Package-private native-backed SendCallback: it wraps a handle and forwards apply(SendResult) to
 * native code, so a native callback fits wherever the functional interface is expected.
 */
package com.here.sdk.telemetry;

import com.here.NativeBase;

class SendCallbackImpl extends NativeBase implements SendCallback {

public SendCallbackImpl(long nativeHandle, Object lock) {
    super(nativeHandle, new Disposer() {
        public void disposeNative(long handle) {
            SendCallbackImpl.disposeNativeHandle(handle);
        }
    });
}

private static native void disposeNativeHandle(long nativeHandle);

@Override
public native void apply(SendResult sendResult);

}
