/*
 * Native data source that is also the POI category controller: package-private constructors create
 * the native object through a static create, bind the returned handle, then call
 * cacheThisInstance. Listener registration, truck profile access and all category calls go
 * straight to native code, and getPoiCategoryTree reports its result later through an
 * OcmPoiCategoryTreeCallback rather than returning it.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;
import com.here.sdk.mapview.MapContext;

import java.util.List;

public final class OcmDataSource extends NativeBase implements OcmPoiCategoriesController {
    protected OcmDataSource(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                OcmDataSource.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    /**
     * The listener-less create overload is chosen here; listeners can still be attached later with
     * addListener.
     */
    OcmDataSource(MapContext context, String name) {
        this(create(context, name), null);
        cacheThisInstance();
    }

    /**
     * Same sequence as the two-argument constructor, but the listener goes into the native create
     * call itself.
     */
    OcmDataSource(MapContext context, String name, DataSourceListener dataSourceListener) {
        this(create(context, name, dataSourceListener), null);
        cacheThisInstance();
    }

    private static native long create(MapContext context, String name);

    private static native long create(MapContext context, String name, DataSourceListener dataSourceListener);

    public native void destroy();

    public native void addListener(DataSourceListener listener);

    public native void removeListener(DataSourceListener listener);

    public native void removeListeners();

    public native TruckProfile getTruckProfile();

    public native void setTruckProfile(TruckProfile truckProfile);

    public native void enablePoiCategories(List<String> enabledCategories, boolean includeChildren);

    public native boolean isPoiCategoryEnabled(String categoryCode);

    public native void resetPoiCategoriesToDefaults();

    /**
     * Returns nothing; the outcome arrives through the callback's ready or failed method.
     */
    public native void getPoiCategoryTree(OcmPoiCategoryTreeCallback ocmPoiCategoryTreeCallback);

    private native void cacheThisInstance();

    private static native void disposeNativeHandle(long nativeHandle);
}
