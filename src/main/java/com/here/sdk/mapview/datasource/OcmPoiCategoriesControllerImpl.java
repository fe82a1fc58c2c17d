/*
 * Package-private native-backed OcmPoiCategoriesController whose four operations are all carried
 * out in native code; the constructor's disposer frees the handle through the static
 * disposeNativeHandle, and the options argument is not passed on.
 */
package com.here.sdk.mapview.datasource;

import com.here.NativeBase;

import java.util.List;

class OcmPoiCategoriesControllerImpl extends NativeBase implements OcmPoiCategoriesController {
    protected OcmPoiCategoriesControllerImpl(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                OcmPoiCategoriesControllerImpl.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    /**
     * includeChildren travels to native code with the list of codes.
     */
    public native void enablePoiCategories(List<String> enabledCategories, boolean includeChildren);

    public native boolean isPoiCategoryEnabled(String categoryCode);

    public native void resetPoiCategoriesToDefaults();

    public native void getPoiCategoryTree(OcmPoiCategoryTreeCallback poiCategoryTreeCallback);

    private static native void disposeNativeHandle(long nativeHandle);
}
