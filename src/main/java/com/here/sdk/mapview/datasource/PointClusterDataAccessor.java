/*
 * Native-backed handle to one point cluster's data, with two attribute sets: regular attributes
 * and filter attributes. Each set is written as DataAttributes but read back as a
 * DataAttributesAccessor.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;

public final class PointClusterDataAccessor extends NativeBase {
    protected PointClusterDataAccessor(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                PointClusterDataAccessor.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native void setAttributes(DataAttributes attributes);

    public native DataAttributesAccessor getAttributes();

    /**
     * Filter attributes are kept apart from the regular set and have their own getter.
     */
    public native void setFilterAttributes(DataAttributes filterAttributes);

    public native DataAttributesAccessor getFilterAttributes();

    private static native void disposeNativeHandle(long nativeHandle);
}
