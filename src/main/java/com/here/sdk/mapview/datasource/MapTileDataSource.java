package com.here.sdk.mapview.datasource;

import com.here.NativeBase;

import java.util.List;

/**
* Tile source for map data.
*/
public final class MapTileDataSource extends NativeBase implements TileSource {

    /**
     * This is the only constructor, so instances come only from existing native handles. The
     * disposer frees that handle through this class's disposeNativeHandle.
     */
    public MapTileDataSource(long handle, Object helper) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long handle) {
                MapTileDataSource.disposeNativeHandle(handle);
            }
        });
    }
    
    /** This function is not exported because it's only used by the native wrapper. */
    private static native void disposeNativeHandle(long handle);
    
    /**
    * Loads a tile for a given tile key.
    *
    * @param tileKey The tile key for which the tile should be loaded.
    * @param callback The callback that is invoked when the tile is loaded.
    */
    public native LoadTileRequestHandle loadTile(TileKey tileKey, LoadTileCallback callback);
    
    /**
    * Gets the data version for a given tile key.
    *
    * @param tileKey The tile key for which the data version should be returned.
    * @return The data version.
    */
    @Override
    public native DataVersion getDataVersion(TileKey tileKey);
    
    /**
    * Adds a listener that notifies about data changes.
    *
    * @param listener The listener to be added.
    */
    @Override
    public native void addListener(Listener listener);
    
    /**
    * Removes a listener.
    *
    * @param listener The listener to be removed.
    */
    @Override
    public native void removeListener(Listener listener);
    
    /**
    * Data source specific tiling scheme.
    *
    * @return The fixed tiling scheme that is used by the data source.
    */
    @Override
    public native TilingScheme getTilingScheme();
    
    /**
    * Data source specific storage levels.
    *
    * @return A list of storage levels that are supported by the data source.
    */
    @Override
    public native List<Integer> getStorageLevels();
    
    /**
    * Handles the callback from {@link com.here.sdk.mapview.datasource.MapTileDataSource#loadTile}
    */
    @FunctionalInterface
    public interface LoadTileCallback {
    /**
    * @param tileKey The tile key that has been loaded.
    * @param data The tile data.
    */
    void onTileLoaded(TileKey tileKey, MapTileGeometryData data);

    }

    /**
     * Wraps a native callback object behind a handle so it can be used wherever a LoadTileCallback
     * is expected. Calling onTileLoaded goes straight to native code.
     */
    public static class LoadTileCallbackImpl extends NativeBase implements LoadTileCallback {

        public LoadTileCallbackImpl(long handle, Object helper) {
            // The disposer names the nested class's own disposeNativeHandle rather than the outer
            // MapTileDataSource one. Keep the qualified name so the matching release function runs
            // for this handle.
            super(handle, new Disposer() {
                @Override
                public void disposeNative(long handle) {
                    MapTileDataSource.LoadTileCallbackImpl.disposeNativeHandle(handle);
                }
            });
        }

        /** This function is not exported because it's only used by the native wrapper. */
        private static native void disposeNativeHandle(long handle);

        /**
        * @param tileKey The tile key that has been loaded.
        * @param data The tile data.
        */
        @Override
        public native void onTileLoaded(TileKey tileKey, MapTileGeometryData data);

    }
}
