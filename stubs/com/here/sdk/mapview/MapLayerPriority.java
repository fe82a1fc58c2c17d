// Stand-in for the map SDK's com.here.sdk.mapview.MapLayerPriority (outside code that can't be had): where a map layer is drawn among the others.
package com.here.sdk.mapview;

public final class MapLayerPriority {
}
