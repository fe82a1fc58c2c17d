/*
 * Places markers on a route's inner maneuvers and shows them only while the route is ACTIVATED.
 * onNewRoute keeps a list per route, and onRouteStateChanged looks that list up.
 */
package com.here.experience.markers;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.routing.TransitRoute;
import com.here.experience.R;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManeuverMarkerViewHolder<T extends Route> extends RouteMarkerViewHolder<T> {

    @NonNull
    public final HashMap<T, List<MapMarkerView<?>>> m_mapObjects = new HashMap<>();

    @Override
    @NonNull
    public List<MapMarkerView<?>> getMapMarkers(@NonNull T route) {
        // Always returns a new empty list; the markers stored in m_mapObjects are not returned
        // here.
        return new ArrayList<>();
    }

    @Override
    public void onClear() {
        m_mapObjects.clear();
    }

    @Override
    public void onNewRoute(@NonNull MapLayer<MapObjectView<?>> layer, @NonNull T route) {
        List<MapMarkerView<?>> maneuverObjs = new ArrayList<>();
        List<Maneuver> maneuvers = route.getManeuvers();
        int manueverSize = maneuvers.size();
        // Starting at 1 always skips the first maneuver, and non-transit routes also skip the
        // last. With five maneuvers, a non-transit route gets indices 1 to 3 and a transit route
        // gets 1 to 4; one or no maneuvers give no markers.
        if (!(route instanceof TransitRoute)) {
            manueverSize = manueverSize - 1;
        }

        for (int i = 1; i < manueverSize; i++) {
            Maneuver maneuver = maneuvers.get(i);
            GeoCoordinate coordinate = Preconditions.checkNotNull(
                    maneuver.getCoordinate(), "Maneuver coordinate missing.");
            maneuverObjs.add(getMarkerViewFactory().createMarker(coordinate,
                    R.drawable.marker_maneuver, MANEUVER_MARKER_OFFSET,
                    15, 20,
                    254));
        }

        layer.add(maneuverObjs);
        m_mapObjects.put(route, maneuverObjs);
    }

    @Override
    public void onRouteStateChanged(@NonNull T route, @NonNull RouteState state) {
        if (state == RouteState.ACTIVATED) {
            // Shown with the same 15 and 20 that were passed to createMarker.
            showMarkers(m_mapObjects.get(route), 15, 20);
        } else {
            hideMarkers(m_mapObjects.get(route));
        }
    }
}
