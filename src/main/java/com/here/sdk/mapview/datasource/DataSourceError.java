/*
 * Data source failure kinds with fixed int codes 0 and 1, passed to
 * DataSourceListener.onDataSourceError.
 */
package com.here.sdk.mapview.datasource;

public enum DataSourceError {
    INITIALIZATION_FAILED (0),
    AUTHENTICATION_ERROR (1);

    public final int value;

    DataSourceError(int value) {
        this.value = value;
    }
}
