package com.here.sdk.mapview.datasource;

import java.util.List;

/**
 * Receives the POI category tree: the root categories on success, or a no-argument failure call.
 */
public interface OcmPoiCategoryTreeCallback {
    void onOcmPoiCategoryTreeResultReady(List<OcmPoiCategory> rootCategories);

    void onOcmPoiCategoryTreeResultFailed();
}
