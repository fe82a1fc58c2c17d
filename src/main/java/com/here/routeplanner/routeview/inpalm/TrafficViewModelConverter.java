/*
 * Turns the traffic-event map objects found in a list of selected map objects into a
 * TrafficViewModel of MapTrafficEvent entries. TrafficMapObjectHandler picks out the traffic
 * objects, and each object's event and coordinate are wrapped together with the last position set
 * through setGeoCoordinate and the context.
 */
package com.here.routeplanner.routeview.inpalm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.TrafficEventObject;
import com.here.components.converters.Converter;
import com.here.components.traffic.MapTrafficEvent;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.TrafficEventMapObject;
import com.here.mapcanvas.traffic.TrafficMapObjectHandler;

import java.util.ArrayList;
import java.util.List;

public final class TrafficViewModelConverter implements Converter<List<MapObjectView<?>>, TrafficViewModel> {

    @NonNull
    public final Context m_context;

    /**
     * Position passed to each event built by convert. It may be null and keeps its last value
     * until setGeoCoordinate is called again, so callers set it before each conversion.
     */
    @Nullable
    public GeoCoordinate m_currentPosition;

    public TrafficViewModelConverter(@NonNull Context context) {
        m_context = context;
    }

    public void setGeoCoordinate(@Nullable GeoCoordinate geoCoordinate) {
        m_currentPosition = geoCoordinate;
    }

    @NonNull
    @Override
    public TrafficViewModel convert(@NonNull List<MapObjectView<?>> mapTrafficEvents) {
        List<MapTrafficEvent> trafficEvents = new ArrayList<>();
        for (TrafficEventMapObject mapObjectView :
                TrafficMapObjectHandler.getTrafficEvents(mapTrafficEvents)) {
            TrafficEventObject trafficEventObject = mapObjectView.getData().getTrafficEventObject();
            MapTrafficEvent event = new MapTrafficEvent(trafficEventObject.getTrafficEvent(),
                    trafficEventObject.getCoordinate(), m_currentPosition, m_context);
            trafficEvents.add(event);
        }
        return TrafficViewModel.fromEvents(trafficEvents);
    }
}
