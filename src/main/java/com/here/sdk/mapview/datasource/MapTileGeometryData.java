package com.here.sdk.mapview.datasource;

import com.here.NativeBase;
import com.here.sdk.core.GeoCoordinates;

import java.util.List;

/**
* A collection of specific geometric map primitives, for example points, lines, or areas (polygons).
* Geographic coordinates define the location or shape in a two-dimensional coordinate space.
*/
public final class MapTileGeometryData extends NativeBase {

    /** Geometric map primitives types that can be stored within tile data */
    public enum GeometryType {
        /**
        * Point-location data, without dimensions.
        */
        POINT(0),
        /**
        * Line data, defining location and shape as a one-dimensional structure.
        */
        POLYLINE(1),
        /**
        * Polygon data, which encode areas in two dimensions.
        */
        CLIPPED_POLYGON(2);
        
        /**
         * Explicit codes 0 to 2, independent of ordinal().
         */
        public final int value;
        
        private GeometryType(int value) {
            this.value = value;
        }
    }

    /**
     * Wraps an existing native handle; the disposer frees it.
     */
    public MapTileGeometryData(long handle, Object helper) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long handle) {
                MapTileGeometryData.disposeNativeHandle(handle);
            }
        });
    }
    
    /** Number of geometries contained in the tile data */
    public int getCount() {
        // The count is read from native once and then served from the cache. This relies on the
        // count staying fixed for the life of the object.
        if (!this.is_cached_getCount) {
            this.cache_getCount = this.getCount_private();
            this.is_cached_getCount = true;
        }
        return this.cache_getCount;
    }
    
    /** This function is not exported because it's only used by the native wrapper. */
    private static native void disposeNativeHandle(long handle);
    
    /**
     * A separate flag is needed because the int cache defaults to 0, which is also a valid count.
     */
    private boolean is_cached_getCount = false;
    private int cache_getCount;
    private native int getCount_private();
    
    /**
    * Get the defining geographic coordinates of a geometry element at index
    *
    * @param index index of the geometry element
    * @return A list of geographic coordinates that defines the location or shape in a
    *       two-dimensional coordinate space
    */
    public native List<GeoCoordinates> getGeometry(int index);
    
    /**
    * Gets attributes of a geometry element
    *
    * @param index index of the geometry element
    * @return attributes
    */
    public native DataAttributes getAttributes(int index);
    
    /**
    * Get data type of a geometry element
    *
    * @param index index of the geometry element
    * @return geometry element type
    */
    public native GeometryType getGeometryType(int index);
    
}
