/*
 * Read-only view of one native POI category node, exposing its name, its category code and its
 * child categories, so callers walk the tree by recursing through getChildren.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;

import java.util.List;

public final class OcmPoiCategory extends NativeBase {
    protected OcmPoiCategory(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                OcmPoiCategory.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    public native String getName();

    public native String getCategoryCode();

    /**
     * Each child is itself an OcmPoiCategory, giving the recursive tree shape.
     */
    public native List<OcmPoiCategory> getChildren();

    private static native void disposeNativeHandle(long nativeHandle);
}
