package com.here.sdk.mapview.datasource;

/**
 * Mutable value holder for an OMV source's load request count, kept as a long.
 */
public final class OmvDataSourceStatistics {
    public long loadRequests;

    public OmvDataSourceStatistics(long loadRequests) {
        this.loadRequests = loadRequests;
    }
}
