// Stand-in for the map SDK's com.here.sdk.mapview.datasource.LoadTileRequestHandle (outside code that can't be had): a native tile type, reached only through native calls.
package com.here.sdk.mapview.datasource;

public final class LoadTileRequestHandle {
}
