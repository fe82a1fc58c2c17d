/*
 * Lets callers create and destroy GeoJSON data sources through plain Object handles, so the
 * package-private source and configuration types stay hidden.
 */
package com.here.sdk.mapview.datasource;

import com.here.sdk.mapview.MapContext;

/**
* @hide
*/
public final class GeoJsonDataSourceFactory {

    private GeoJsonDataSourceFactory() {
    }

    /**
    * @hide
    */
    public static Object create(MapContext mapContext, String dataSourceName, String fileName) {
        return new GeoJsonDataSource(mapContext, new GeoJsonDataSourceConfiguration(dataSourceName, fileName));
    }

    /**
    * @hide
    */
    public static void destroy(Object object) {
        // A null handle is ignored, and any object that create did not build is rejected before
        // destroy runs.
        if (object == null) return;
        if (!(object instanceof GeoJsonDataSource)) {
            throw new IllegalArgumentException("handle was not created by GeoJsonDataSourceFactory.create()");
        }
        ((GeoJsonDataSource) object).destroy();
    }

}
