/*
 * POI category operations: enable a list of category codes, with or without children, query one
 * code, reset to defaults, and fetch the category tree through a callback.
 */
package com.here.sdk.mapview.datasource;

import java.util.List;

public interface OcmPoiCategoriesController {
    void enablePoiCategories(List<String> enabledCategories, boolean includeChildren);

    boolean isPoiCategoryEnabled(String categoryCode);

    void resetPoiCategoriesToDefaults();

    void getPoiCategoryTree(OcmPoiCategoryTreeCallback poiCategoryTreeCallback);
}
