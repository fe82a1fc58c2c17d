/*
 * Native-backed JunctionViewWarningListener: the update method is declared native, so every call
 * hands the warning object to native code.
 */
package com.here.sdk.navigation;

import com.here.NativeBase;

class JunctionViewWarningListenerImpl extends NativeBase implements JunctionViewWarningListener {

    @Override
    public native void onJunctionViewWarningUpdated(JunctionViewWarning warning);

    /**
     * Gives NativeBase the handle and a disposer that frees it through the static native release
     * function.
     */
    protected JunctionViewWarningListenerImpl(long handle, Object disposeHolder) {
        super(handle, new Disposer(){
            public void disposeNative(long handle) {
                JunctionViewWarningListenerImpl.disposeNativeHandle(handle);
            }
        });
    }

    private static native void disposeNativeHandle(long handle);

}
