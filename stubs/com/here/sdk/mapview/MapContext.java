// Stand-in for the map SDK's com.here.sdk.mapview.MapContext (outside code that can't be had): the
// map scene that data sources and map objects are added to. The native scene is missing here.
package com.here.sdk.mapview;

public final class MapContext {
}
