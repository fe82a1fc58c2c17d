// Stand-in for the map SDK's com.here.sdk.mapview.mapobject.MapObjectDescriptor (outside code that can't be had): a picked map object.
package com.here.sdk.mapview.mapobject;

public final class MapObjectDescriptor {
}
