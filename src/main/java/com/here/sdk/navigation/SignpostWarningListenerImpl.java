/*
 * Native-backed SignpostWarningListener: its update method is native, so every call forwards the
 * warning to native code.
 */
package com.here.sdk.navigation;

import com.here.NativeBase;

class SignpostWarningListenerImpl extends NativeBase implements SignpostWarningListener {

    @Override
    public native void onSignpostWarningUpdated(SignpostWarning warning);

    /**
     * Gives NativeBase the handle and a disposer that releases it through the static native
     * function.
     */
    protected SignpostWarningListenerImpl(long handle, Object disposeHolder) {
        super(handle, new Disposer(){
            public void disposeNative(long handle) {
                SignpostWarningListenerImpl.disposeNativeHandle(handle);
            }
        });
    }

    private static native void disposeNativeHandle(long handle);

}
