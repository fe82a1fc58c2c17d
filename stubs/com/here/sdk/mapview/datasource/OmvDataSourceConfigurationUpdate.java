// Stand-in for the map SDK's com.here.sdk.mapview.datasource.OmvDataSourceConfigurationUpdate (outside code that can't be had): a native map data type, reached only through native calls.
package com.here.sdk.mapview.datasource;

public final class OmvDataSourceConfigurationUpdate {
}
