/*
 * Package-private ProbeDataCollector backed by a native handle: start, stop and isStarted are
 * native calls, and disposeNativeHandle frees the handle through the disposer registered with
 * NativeBase.
 */
package com.here.sdk.probedata;

import com.here.NativeBase;

class ProbeDataCollectorImpl extends NativeBase implements ProbeDataCollector {
    @SuppressWarnings("unused")
    protected ProbeDataCollectorImpl(long handle, Object mode) {
        super(handle,new Disposer() {
            @Override
            public void disposeNative(long handle) {
                ProbeDataCollectorImpl.disposeNativeHandle(handle);
            }
        });
    }
    private native static void disposeNativeHandle(long handle);
    @Override
    public native void start();
    @Override
    public native void stop();
    @Override
    public native boolean isStarted();
}
