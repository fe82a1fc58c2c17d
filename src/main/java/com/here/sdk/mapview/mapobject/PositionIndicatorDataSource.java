package com.here.sdk.mapview.mapobject;

import com.here.NativeBase;
import com.here.sdk.mapview.MapContext;
import com.here.sdk.mapview.datasource.DataSourceListener;

import java.util.List;

/**
* A data source which manages PositionIndicator instances as data items.
* A PositionIndicatorDataSource is used by a PositionIndicatorLayer.
*/
public final class PositionIndicatorDataSource extends NativeBase {
    /**
     * Wraps an existing native handle. The mode argument is not read here.
     */
    @SuppressWarnings("unused")
    protected PositionIndicatorDataSource(long handle, Object mode) {
        // The disposer is created in the super call, so it captures only the handle and not this
        // data source.
        super(handle,new Disposer() {
            @Override
            public void disposeNative(long handle) {
                PositionIndicatorDataSource.disposeNativeHandle(handle);
            }
        });
    }
    /**
     * Creates the native data source with no listener. Listeners can be added later through
     * addListener.
     */
    public PositionIndicatorDataSource(MapContext context) {
        this(create(context), null);
        cacheThisInstance();
    }
    /**
     * The listener is handed to native create, so it is registered as part of creation rather than
     * afterwards. cacheThisInstance still runs only after the handle is wrapped.
     */
    public PositionIndicatorDataSource(MapContext context,
                                       DataSourceListener dataSourceListener) {
        this(create(context,dataSourceListener), null);
        cacheThisInstance();
    }
    /**
     * The two overloads mirror the two public constructors. Each returns the handle that the
     * wrapping constructor receives.
     */
    private native static long create(MapContext context);
    private native static long create(MapContext context,
                                      DataSourceListener dataSourceListener);
    private native 	void cacheThisInstance();
    private native static void disposeNativeHandle(long handle);

    /**
    * Registers a listener to receive DataItemState changes.
    *
    * @param dataSourceListener The listener instance to be added.
    * @see DataSourceListener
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
    * Adds a PositionIndicator to the data source.
    * @param positionIndicator The indicator to be added as data item.
    */
    public native void add(PositionIndicator positionIndicator);

    /**
    * Triggers an update of the given PositionIndicators in the data source.
    * @param positionIndicators The list of PositionIndicator instances to be updated.
    */
    public native void update(List<PositionIndicator> positionIndicators);

    /**
    * Removes a PositionIndicator from the data source.
    * @param positionIndicator The PositionIndicator to be removed.
    */
    public native void remove(PositionIndicator positionIndicator);

    /**
    * Removes all PositionIndicators from the data source.
    */
    public native void removeAll();

    /**
    * Cleans up and removes all resources owned by the data source.
    */
    public native void destroy();
}
