/*
 * A road-type route element of a truck route, holding its road element, its geometry and its start
 * and end offsets; TruckRouteRestImpl reads the offsets to pick the elements inside a range.
 */
package com.nokia.maps;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.routing.RouteElement;
import com.here.android.mpa.routing.TransitRouteElement;
import com.nokia.maps.annotation.HybridPlus;

import java.util.List;

/**
 * The objects of this class represent the RouteElements (objects representing individual
 * sub-sections of the road from the route) of a truck route.
 */
@HybridPlus
public class TruckRouteElementRestImpl extends RouteElementImpl {
    private RoadElement roadElement;
    private List<GeoCoordinate> geometry;
    /**
     * Boxed offsets that TruckRouteRestImpl compares without null checks: the start offset in
     * getElementsBetween and the end offset in getSublegElementsBetween.
     */
    private Double startOffset;
    private Double endOffset;
    
    protected TruckRouteElementRestImpl() {
        super((RouteImpl.Type)null);
    }

    @Override
    protected void finalize() {
        
    }

    @Override
    public final RouteElement.Type getType() {
        return RouteElement.Type.ROAD;
    }

    @Override
    public final RoadElement getRoadElement() {
        return roadElement;
    }

    @Override
    public final TransitRouteElement getTransitRouteElement() {
        return null;
    }
    
    @Override
    public final List<GeoCoordinate> getGeometry() {
        return geometry;
    }

    @Override
    public boolean isValid() {
        // Validity depends only on the road element; geometry and offsets are not checked.
        return roadElement != null;
    }
    
    public final Double getStartOffset() {
        return startOffset;
    }

    public final Double getEndOffset() {
        return endOffset;
    }   
}
