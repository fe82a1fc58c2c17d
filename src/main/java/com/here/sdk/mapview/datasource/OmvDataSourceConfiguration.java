/*
 * Mutable value object describing a tile data source: name, URL template, tiling scheme, storage
 * levels, request headers and optional params. Both constructors store the given list and maps by
 * reference, without copying.
 */
package com.here.sdk.mapview.datasource;

import java.util.List;
import java.util.Map;

public final class OmvDataSourceConfiguration {
    public String name;
    public String templateUrl;
    public TilingScheme tilingScheme;
    public List<Long> storageLevels;
    public Map<String, String> headers;
    public Map<String, String> params;

    /**
     * The five-argument form leaves params null, so callers must handle a missing params map.
     */
    public OmvDataSourceConfiguration(String name,
            String templateUrl,
            TilingScheme tilingScheme,
            List<Long> storageLevels,
            Map<String, String> headers) {
        this.name = name;
        this.templateUrl = templateUrl;
        this.tilingScheme = tilingScheme;
        this.storageLevels = storageLevels;
        this.headers = headers;
        this.params = null;
    }

    /**
     * Same as the five-argument form but also stores params, which may itself be null.
     */
    public OmvDataSourceConfiguration(String name,
            String templateUrl,
            TilingScheme tilingScheme,
            List<Long> storageLevels,
            Map<String, String> headers,
            Map<String, String> params) {
        this.name = name;
        this.templateUrl = templateUrl;
        this.tilingScheme = tilingScheme;
        this.storageLevels = storageLevels;
        this.headers = headers;
        this.params = params;
    }
}
