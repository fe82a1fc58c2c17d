/*
 * Java side of a styles strategy that lives in native code. It holds a native handle and forwards
 * applyStyle, setActionStyles and setDefaultStyles to native methods. The Disposer given to
 * NativeBase calls disposeNativeHandle with that handle to release the native object.
 */
package com.here.sdk.surroundings;

import com.here.NativeBase;

import java.util.Map;

class SurroundingStylesStrategyInterfaceImpl extends NativeBase implements SurroundingStylesStrategyInterface {

    public SurroundingStylesStrategyInterfaceImpl(long nativeHandle, Object tag) {
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                SurroundingStylesStrategyInterfaceImpl.disposeNativeHandle(nativeHandle);
            }
        });
    }

    private static native void disposeNativeHandle(long nativeHandle);


    @Override
    public native SurroundingObjectStyle applyStyle(SurroundingObjectDisposition disposition);

    @Override
    public native void setActionStyles(Map<String, SurroundingObjectStyle> styles);

    @Override
    public native void setDefaultStyles(Map<SurroundingObjectType, SurroundingObjectStyle> defaultStyles);
}
