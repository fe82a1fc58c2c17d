// Stand-in for the map SDK's com.here.sdk.mapview.datasource.TileKey (outside code that can't be had): a native tile type, reached only through native calls.
package com.here.sdk.mapview.datasource;

public final class TileKey {
}
