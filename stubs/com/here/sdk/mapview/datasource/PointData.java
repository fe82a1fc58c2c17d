// Stand-in for the map SDK's com.here.sdk.mapview.datasource.PointData (outside code that can't be
// had): a point on the map with its attributes.
package com.here.sdk.mapview.datasource;

import com.here.sdk.core.GeoCoordinates;

public final class PointData {
    final GeoCoordinates coordinates;
    final DataAttributes attributes;

    PointData(GeoCoordinates coordinates, DataAttributes attributes) {
        this.coordinates = coordinates;
        this.attributes = attributes;
    }
}
