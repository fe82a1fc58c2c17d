package com.here.sdk.mapview.datasource;

import com.here.NativeBase;
import com.here.sdk.core.engine.SDKNativeEngine;

/**
* This class may be used to create a new map tile data source for a given data layer.
*/
public final class MapOcmTileDataSourceFactory extends NativeBase {
    
    /**
     * Builds the native factory from the engine, then registers this Java object with it. The
     * native side may create more wrappers through the handle constructor.
     */
    public MapOcmTileDataSourceFactory(SDKNativeEngine sdkNativeEngine) {
        // Will be allocated by native.
        this(make(sdkNativeEngine), null);
        this.cacheThisInstance();
    }
    
    /**
     * Wraps a handle that already exists natively. When this object is disposed, the disposer
     * passes the handle to the static disposeNativeHandle.
     */
    public MapOcmTileDataSourceFactory(long handle, Object helper) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long handle) {
                MapOcmTileDataSourceFactory.disposeNativeHandle(handle);
            }
        });
    }
    
    /** This function is not exported because it's only used by the native wrapper. */
    private static native void disposeNativeHandle(long handle);
    
    /** This function is not exported because it's only used by the native wrapper. */
    private native void cacheThisInstance();
    
    /** This function is not exported because it's only used by the native wrapper. */
    private static native long make(SDKNativeEngine sdkNativeEngine);
    
    /**
    * Creates a new map data source for a given data layer.
    *
    * @param dataLayer The data layer that the map data source should be created for.
    * @return The map data source.
    */
    public native MapTileDataSource createMapTileDataSource(MapTileDataLayer dataLayer);
    
}
