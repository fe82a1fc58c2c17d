/*
 * Native-backed handle to one screen point's data: a Point2D position plus an attribute set, each
 * with its own getter and setter. Attributes are written as DataAttributes but read back as a
 * DataAttributesAccessor.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;
import com.here.sdk.core.Point2D;

public final class ScreenPointDataAccessor extends NativeBase {
    protected ScreenPointDataAccessor(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                ScreenPointDataAccessor.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native void setPosition(Point2D position);

    public native Point2D getPosition();

    public native void setAttributes(DataAttributes attributes);

    public native DataAttributesAccessor getAttributes();

    private static native void disposeNativeHandle(long nativeHandle);
}
