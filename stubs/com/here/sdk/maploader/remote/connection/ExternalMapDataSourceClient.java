// Stand-in for the map SDK's ExternalMapDataSourceClient (outside code that can't be had): connects the
// engine to map data served by a remote machine. No remote map data source is reachable here: the
// connection fails.
package com.here.sdk.maploader.remote.connection;

import com.here.sdk.core.engine.SDKNativeEngine;

public final class ExternalMapDataSourceClient {
    public void configureRemoteConnectionAsync(String url, SDKNativeEngine engine, Object options,
            ConfigureConnectionCallback callback) {
        callback.onConfigureConnectionCompleted(ExternalMapDataSourceErrorCode.CONNECTION_FAILED);
    }
}
