// Stand-in for the map SDK's com.here.sdk.mapview.MapLayerInfo (outside code that can't be had): what is known about a map layer.
package com.here.sdk.mapview;

public final class MapLayerInfo {
}
