/*
 * Wraps a traffic event object in a data holder and pairs it with a fresh, empty MapContainer as
 * its native map object; position updates are ignored.
 */
package com.here.mapcanvas.mapobjects;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.MapContainer;
import com.here.android.mpa.mapping.TrafficEventObject;

public class TrafficEventMapObject extends MapObjectView<TrafficEventMapObjectData> {

    public TrafficEventMapObject(@NonNull TrafficEventObject trafficEventObject) {
        super(new TrafficEventMapObjectData(trafficEventObject), new MapContainer());
    }

    @Override
    public void onPositionChanged(GeoCoordinate newPosition) {
        // No position handling
    }
}
