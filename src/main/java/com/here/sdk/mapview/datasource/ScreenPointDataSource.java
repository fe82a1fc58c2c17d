package com.here.sdk.mapview.datasource;

import com.here.NativeBase;
import com.here.sdk.core.Point2D;

/**
 * A data source for managing screen points.
 */
public final class ScreenPointDataSource extends NativeBase {
    /**
     * Wraps a native handle that already exists. The mode argument is never read here. The unused
     * warning is suppressed because nothing in this class calls this constructor.
     */
    @SuppressWarnings("unused")
    protected ScreenPointDataSource(long handle, Object mode) {
        // This disposer is created inside the super call, so it has no enclosing instance. It
        // holds only the handle and never keeps this wrapper reachable.
        super(handle,new Disposer() {
            @Override
            public void disposeNative(long handle) {
                // The call is static, so the native object can be released from the handle alone.
                ScreenPointDataSource.disposeNativeHandle(handle);
            }
        });
    }
    private native static void disposeNativeHandle(long handle);

    /**
     * Releases the resources owned by this data source.
     */
    public native void destroy();

    /**
     * Registers a custom DataSourceListener to listen for DataItemState changes.
     * @param dataSourceListener The listener to be added.
     */
    public native void addListener(DataSourceListener dataSourceListener);

    /**
     * Removes all listeners added with addListener().
     */
    public native void removeListeners();

    /**
     * Removes a listener previously added with addListener().
     * @param dataSourceListener The listener to be removed.
     */
    public native void removeListener(DataSourceListener dataSourceListener);

    /**
     * Removes all DataItems from the DataSource.
     */
    public native void removeAll();

    /**
     * Adds a new screen point to the data source and associates the passed optional user-defined data.
     *
     * @param screenPoint A screen point to be added.
     * @param dataAttributes Optional, user-defined data associated with this position.
     */
    public native void add(Point2D screenPoint, DataAttributes dataAttributes);

    /**
     * Removes items which fulfill the conditions defined as the dataItemFilter.
     * @param dataItemFilter A function or lambda expression that defines the filter criteria.
     */
    public native void removeIf(ScreenPointDataProcessor dataItemFilter);

    /**
     * Iterates over all items and calls the processor for each item.
     * @param dataItemProcessor A function or lambda expression.
     */
    public native void forEach(ScreenPointDataProcessor dataItemProcessor);
}
