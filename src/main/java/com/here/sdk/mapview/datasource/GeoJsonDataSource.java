/*
 * Wraps a native GeoJSON data source: the public constructor gets a handle from native create
 * using the map context and configuration, then registers this object, and the disposer frees that
 * handle when the base class releases it.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;
import com.here.sdk.mapview.MapContext;

final class GeoJsonDataSource extends NativeBase {

    public GeoJsonDataSource(MapContext mapContext, GeoJsonDataSourceConfiguration configuration) {
        // Will be allocated by native.
        this(create(mapContext, configuration), null);
        // Runs only after this(...) has stored the native handle, because cacheThisInstance is an
        // instance method on that object.
        this.cacheThisInstance();
    }

    public GeoJsonDataSource(long handle, Object helper) {
      super(handle, new Disposer() {
          @Override
          public void disposeNative(long handle) {
              disposeNativeHandle(handle);
          }
      });
    }

    private static native void disposeNativeHandle(long handle);

    private native void cacheThisInstance();

    private static native long create(MapContext mapContext, GeoJsonDataSourceConfiguration configuration);

    public native void destroy();
}
