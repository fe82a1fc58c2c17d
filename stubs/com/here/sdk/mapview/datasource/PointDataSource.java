// Stand-in for the map SDK's com.here.sdk.mapview.datasource.PointDataSource (outside code that can't
// be had): points that a map layer draws. No renderer runs here; it keeps the points until it is
// destroyed.
package com.here.sdk.mapview.datasource;

import java.util.ArrayList;
import java.util.List;

public final class PointDataSource {
    private final String name;
    private final List<PointData> points = new ArrayList<>();

    PointDataSource(String name) {
        this.name = name;
    }

    public void add(List<PointData> data) {
        points.addAll(data);
    }

    public void destroy() {
        points.clear();
    }

    @Override
    public String toString() {
        return name;
    }
}
