// Stand-in for the map SDK's com.here.sdk.core.Location (outside code that can't be had): a located position.
package com.here.sdk.core;

public final class Location {
    public GeoCoordinates coordinates;

    public Location(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
    }
}
