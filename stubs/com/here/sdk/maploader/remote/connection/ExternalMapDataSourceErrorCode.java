// Stand-in for the map SDK's ExternalMapDataSourceErrorCode (outside code that can't be had).
package com.here.sdk.maploader.remote.connection;

public enum ExternalMapDataSourceErrorCode { CONNECTION_FAILED }
