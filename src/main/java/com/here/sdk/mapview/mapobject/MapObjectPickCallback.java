package com.here.sdk.mapview.mapobject;

import java.util.List;

/**
 * Defines a callback which will be called when an asynchronous MapObjectCollection map pick
 * request is finished.
 *
 * <h3>Thread safety</h3>
 *
 * This interface can be implemented by the user.
 */
public interface MapObjectPickCallback {
    /**
     * Will be called when a map pick result is ready.
     *
     * @param descriptors A list which contains all found MapObjectDescriptor results if any.
     *     The result can be empty.
     */
    void onMapObjectPickResultReady(List<MapObjectDescriptor> descriptors);

    /**
     * Will be called when a map pick request result was not successful.
     */
    void onMapObjectPickResultFailed();
}
