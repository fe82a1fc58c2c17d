/*
 * Wraps a native map layer that shows the PositionIndicator items of a PositionIndicatorDataSource
 * on a HereMap, named by a layer id and ordered by a MapLayerPriority. The public constructor
 * makes the native layer and then registers this wrapper, and destroy frees it.
 */
package com.here.sdk.mapview.mapobject;

import com.here.NativeBase;
import com.here.sdk.mapview.HereMap;
import com.here.sdk.mapview.MapLayerPriority;

/**
* A map layer managing PositionIndicator objects as data items.
*/
public final class PositionIndicatorLayer extends NativeBase {
    @SuppressWarnings("unused")
    protected PositionIndicatorLayer(long handle, Object mode) {
        // Hands NativeBase the release routine for this handle, so the native layer is freed
        // through disposeNativeHandle.
        super(handle,new Disposer() {
            @Override
            public void disposeNative(long handle) {
                PositionIndicatorLayer.disposeNativeHandle(handle);
            }
        });
    }
    public PositionIndicatorLayer(String layerId,
                                  MapLayerPriority priority, HereMap hereMap,
                                  PositionIndicatorDataSource dataSource) {
        this(create(layerId,priority, hereMap, dataSource), null);
        // Runs only after create has returned the handle and super has stored it.
        cacheThisInstance();
    }
    private native static long create(String layerId,
                                      MapLayerPriority priority, HereMap hereMap,
                                      PositionIndicatorDataSource dataSource);
    private native 	void cacheThisInstance();
    private native static void disposeNativeHandle(long handle);

    /**
    * Destroys this layer and all underlying resources, which are owned by this object.
    */
    public native void destroy();
}
