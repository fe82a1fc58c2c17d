/*
 * Native vector tile data source: four package-private constructors each pick one of four static
 * native create overloads, by source name or by full OmvDataSourceConfiguration, with or without
 * an initial DataSourceListener, bind the returned handle, and then call cacheThisInstance.
 * Afterwards listeners, configuration changes and statistics all go through native calls, and
 * destroy is exposed separately from the handle disposer.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;
import com.here.sdk.mapview.MapContext;

public final class OmvDataSource extends NativeBase {
    protected OmvDataSource(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                OmvDataSource.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    /**
     * Chooses the create overload by name without a listener; the pairs below differ only in which
     * create overload they call.
     */
    OmvDataSource(MapContext mapContext, String dataSourceName) {
        this(create(mapContext, dataSourceName), null);
        cacheThisInstance();
    }

    OmvDataSource(MapContext mapContext, String dataSourceName, DataSourceListener dataSourceListener) {
        this(create(mapContext, dataSourceName, dataSourceListener), null);
        cacheThisInstance();
    }

    /**
     * A full configuration replaces the name, letting callers supply their own tile URL template,
     * tiling scheme and headers.
     */
    OmvDataSource(MapContext mapContext, OmvDataSourceConfiguration configuration) {
        this(create(mapContext, configuration), null);
        cacheThisInstance();
    }

    OmvDataSource(MapContext mapContext, OmvDataSourceConfiguration configuration,
            DataSourceListener dataSourceListener) {
        this(create(mapContext, configuration, dataSourceListener), null);
        cacheThisInstance();
    }

    private static native long create(MapContext mapContext, String dataSourceName);

    private static native long create(MapContext mapContext, String dataSourceName, DataSourceListener dataSourceListener);

    private static native long create(MapContext mapContext, OmvDataSourceConfiguration configuration);

    private static native long create(MapContext mapContext, OmvDataSourceConfiguration configuration, DataSourceListener dataSourceListener);

    public native void destroy();

    public native void addListener(DataSourceListener listener);

    public native void removeListener(DataSourceListener listener);

    public native void removeListeners();

    /**
     * Two overloads: one applies an OmvDataSourceConfigurationUpdate, the other switches by a
     * configuration id string.
     */
    public native void changeConfiguration(OmvDataSourceConfigurationUpdate configurationUpdate);

    public native void changeConfiguration(String configurationId);

    /**
     * Returns a fresh OmvDataSourceStatistics value holding the load request count as a long.
     */
    public native OmvDataSourceStatistics getStatistics();

    private native void cacheThisInstance();

    private static native void disposeNativeHandle(long nativeHandle);
}
