// Stand-in for the map SDK's com.here.sdk.mapview.datasource.PointDataSourceBuilder (outside code that
// can't be had): makes a named point data source in a map's scene.
package com.here.sdk.mapview.datasource;

import com.here.sdk.mapview.MapContext;

public final class PointDataSourceBuilder {
    private String name;

    public PointDataSourceBuilder(MapContext context) {
    }

    public PointDataSourceBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public PointDataSource build() {
        return new PointDataSource(name);
    }
}
