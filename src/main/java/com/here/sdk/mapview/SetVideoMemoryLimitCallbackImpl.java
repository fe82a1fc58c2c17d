/*
 * Java proxy for a native callback object: the interface method is declared native, so each call
 * goes straight into native code. NativeBase holds the native handle and is given a disposer that
 * releases it.
 */
package com.here.sdk.mapview;

import com.here.NativeBase;

class SetVideoMemoryLimitCallbackImpl extends NativeBase implements SetVideoMemoryLimitCallback {

    @Override
    public native void onSetVideoMemoryLimitResult(int heapBytesAllocated);

    /**
     * The disposer only passes the handle it receives to the static disposeNativeHandle, so
     * releasing it does not depend on this object's fields.
     */
    protected SetVideoMemoryLimitCallbackImpl(long handle, Object disposeHolder) {
        super(handle, new Disposer(){
            public void disposeNative(long handle) {
                SetVideoMemoryLimitCallbackImpl.disposeNativeHandle(handle);
            }
        });
    }

    private static native void disposeNativeHandle(long handle);

}
