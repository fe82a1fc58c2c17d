package com.here.sdk.mapview.datasource;

/**
 * Receives data source outcomes: a ready signal, or an error carrying a DataSourceError.
 */
public interface DataSourceListener {
    void onDataSourceReady();

    void onDataSourceError(DataSourceError error);
}
