package com.here.sdk.mapview.datasource;

import com.here.NativeBase;
import com.here.sdk.core.Point2D;
import com.here.sdk.mapview.MapContext;

/**
 * A fluent builder for creating a ScreenPointDataSource.
 */
public final class ScreenPointDataSourceBuilder extends NativeBase {
    /**
     * Wraps an existing native builder handle. The mode argument is ignored.
     */
    @SuppressWarnings("unused")
    protected ScreenPointDataSourceBuilder(long handle, Object mode) {
        super(handle,new Disposer() {
            @Override
            public void disposeNative(long handle) {
                ScreenPointDataSourceBuilder.disposeNativeHandle(handle);
            }
        });
    }
    /**
     * The native builder is created before the wrapper exists. cacheThisInstance is an instance
     * method, so it can only run after this(...) has handed the handle to NativeBase.
     */
    public ScreenPointDataSourceBuilder(MapContext context) {
        this(create(context), null);
        cacheThisInstance();
    }
    /**
     * Returns the handle that the wrapping constructor receives. The context is passed on
     * unchanged.
     */
    private native static long create(MapContext context);
    private native void cacheThisInstance();
    private native static void disposeNativeHandle(long handle);

    /**
     * Sets a name for the ScreenPointDataSource.
     * @return A reference to this builder to allow a fluent builder pattern.
     */
    public native ScreenPointDataSourceBuilder withName(String name);

    /**
     * Registers a DataSourceListener.
     * @return A reference to this builder to allow a fluent builder pattern.
     */
    public native ScreenPointDataSourceBuilder withListener(DataSourceListener listener);

    /**
     * Adds a point to the builder.
     * @param point A point to be added.
     * @param dataAttributes Optional, user-defined attributes.
     * @return A reference to this builder to allow a fluent builder pattern.
     */
    public native ScreenPointDataSourceBuilder withPoint(Point2D point,
                                                         DataAttributes dataAttributes);

    /**
     * Builds a ScreenPointDataSource instance with the properties set so far.
     * @return The built ScreenPointDataSource instance.
     */
    public native ScreenPointDataSource build();
}
