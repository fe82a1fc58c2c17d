// Stand-in for the map SDK's com.here.sdk.mapview.MapSurfaceHost (outside code that can't be had):
// the channel through which the Dart side of the SDK reaches a MapSurface by its id. No Dart side
// runs here, so it only holds the surface.
package com.here.sdk.mapview;

import io.flutter.plugin.common.BinaryMessenger;

public final class MapSurfaceHost {
    private final MapSurface mapSurface;

    public MapSurfaceHost(int id, BinaryMessenger messenger, MapSurface mapSurface) {
        this.mapSurface = mapSurface;
    }
}
