// Stand-in for the map SDK's com.here.sdk.mapview.datasource.PointDataBuilder (outside code that can't
// be had).
package com.here.sdk.mapview.datasource;

import com.here.sdk.core.GeoCoordinates;

public final class PointDataBuilder {
    private GeoCoordinates coordinates;
    private DataAttributes attributes;

    public PointDataBuilder withCoordinates(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
        return this;
    }

    public PointDataBuilder withAttributes(DataAttributes attributes) {
        this.attributes = attributes;
        return this;
    }

    public PointData build() {
        return new PointData(coordinates, attributes);
    }
}
