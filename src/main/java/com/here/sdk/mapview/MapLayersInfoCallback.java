package com.here.sdk.mapview;

import java.util.List;

/**
 * An interface that is to be implemented in order to handle the result of a map layers info request.
 */
public interface MapLayersInfoCallback {
    /**
    * Handles the result as a list of {@link MapLayerInfo} instances. An item corresponds to
    * one single map layer.
    *
    * @param mapLayerInfos The result is a List of {@link MapLayerInfo} elements.
    */
    void onMapLayersInfoResultReady(List<MapLayerInfo> mapLayerInfos);
    /**
    * Called when the map layers info could not be retrieved.
    */
    void onMapLayersInfoResultFailed();
}
