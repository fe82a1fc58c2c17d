/*
 * Holds the data source name and file name that are passed to native creation of a GeoJSON data
 * source.
 */
package com.here.sdk.mapview.datasource;

final class GeoJsonDataSourceConfiguration {


    public String dataSourceName;

    public String fileName;

    public GeoJsonDataSourceConfiguration(String dataSourceName, String fileName) {
        this.dataSourceName = dataSourceName;
        this.fileName = fileName;
    }

}
