// Stand-in for the map SDK's ConfigureConnectionCallback (outside code that can't be had).
package com.here.sdk.maploader.remote.connection;

public interface ConfigureConnectionCallback {
    void onConfigureConnectionCompleted(ExternalMapDataSourceErrorCode errorCode);
}
