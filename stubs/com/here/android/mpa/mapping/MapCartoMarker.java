/*
 * Stand-in for the map SDK's marker of a place drawn by the map itself (outside code that can't be
 * had). The plain map draws no such markers, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.mapping;

public abstract class MapCartoMarker extends MapObject {
    public abstract Location getLocation();
}
