/*
 * Presents a list of truck route elements, taken from one maneuver or passed in directly, as
 * RouteElements. On first request it builds one polyline from the geometry of all the elements.
 */
package com.nokia.maps;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.routing.RouteElement;
import com.nokia.maps.annotation.HybridPlus;

import java.util.ArrayList;
import java.util.List;

@HybridPlus
public final class TruckRouteElementsRestImpl extends RouteElementsImpl {

    private GeoPolyline polyline = null;

    @HybridPlus
    TruckRouteElementsRestImpl(TruckManeuverRestImpl rm) {
        super(RouteImpl.Type.TRUCK_ROUTE);
        // Keeps the maneuver's own list reference rather than a copy, so it is null when the
        // maneuver has no route elements.
        this.elements = rm.getRouteElements();
    }
    
    @HybridPlus
    TruckRouteElementsRestImpl(List<RouteElement> elements) {
        super(RouteImpl.Type.TRUCK_ROUTE);
        this.elements = elements;
    }

    @Override
    public final List<RouteElement> getElements() {
        return this.elements;
    }
    
    @Override
    public final GeoPolyline getPolyline() {
    if (this.polyline != null) {
        return this.polyline;
    } else {
        List<GeoCoordinate> points = new ArrayList<>();

        // Element geometries are joined in list order with null coordinates dropped; each
        // element's geometry must be non-null, since it is iterated directly.
        if (this.elements != null && !this.elements.isEmpty()) {
            for (RouteElement re : this.elements) {
                List<GeoCoordinate> gl = re.getGeometry();
                
                for (GeoCoordinate gc : gl) {
                    if (gc != null) {
                        points.add(gc);
                    }
                }
            }
        }

        // The result is cached even when empty, so later changes to the elements are not
        // reflected.
        if (points.isEmpty()) {
            this.polyline = new GeoPolyline();
        } else {
            this.polyline = new GeoPolyline(points);
        }

        return this.polyline;
    }
}

@Override
public final boolean isValid() {
    // An empty but non-null list still counts as valid.
    return this.elements != null;
}

}
