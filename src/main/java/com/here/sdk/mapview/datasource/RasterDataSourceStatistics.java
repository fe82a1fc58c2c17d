package com.here.sdk.mapview.datasource;

/**
 * Mutable value holder for a raster source's load request count, kept as an int.
 */
public final class RasterDataSourceStatistics {
    public int loadRequests;

    public RasterDataSourceStatistics(int loadRequests) {
        this.loadRequests = loadRequests;
    }
}
