/*
 * Holds one truck maneuver as plain fields and answers the Maneuver getters from them, with the
 * transport mode fixed to TRUCK and no signpost or image. Road elements and geometry are not
 * stored directly; they are derived from routeElements on first request and cached.
 * TruckRouteRestImpl sums the package-private subleg index and the static, historical and traffic
 * times per subleg for its travel-time estimates. Apart from those two caches, nothing in this
 * class assigns its fields.
 */
package com.nokia.maps;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.RouteElement;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.Signpost;
import com.nokia.maps.annotation.HybridPlus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@HybridPlus
public class TruckManeuverRestImpl extends ManeuverImpl {
    private GeoCoordinate coordinate;
    private GeoBoundingBox boundingBox;
    private Maneuver.Icon icon;

    /**
     * The distance fields are boxed. Their int getters unbox and truncate, so 152.7 becomes 152,
     * and a null field throws NullPointerException.
     */
    private Double distanceFromPreviousManeuver;
    private Double distanceToNextManeuver;
    private String roadName;
    private String nextRoadName;
    private String roadNumber;
    private String nextRoadNumber;
    private Double distanceFromStart;
    private String instruction;
    private Date timestamp;
    private List<RoadElement> roadElements;
    private Maneuver.TrafficDirection trafficDirection;
    private int mapOrientation;
    private int angle;
    
    private Maneuver.Action action;
    private Maneuver.Turn turn;
    private List<RouteElement> routeElements;
    private List<GeoCoordinate> geometry;

    /**
     * Zero-based leg this maneuver belongs to; TruckRouteRestImpl expects maneuvers in ascending
     * order of this index.
     */
    private int sublegIndex;
    /**
     * Per-maneuver durations. TruckRouteRestImpl unboxes and adds them, and computeEta treats the
     * resulting total as seconds.
     */
    private Double staticTime;
    private Double historicalTime;
    private Double trafficTime;

    @Override
    public final RouteOptions.TransportMode getTransportMode() {
        return RouteOptions.TransportMode.TRUCK;
    }

    @Override
    public boolean isTransit() {
        return false;
    }

    @Override
    public final GeoCoordinate getCoordinate() {
        return coordinate;
    }

    @Override
    public final GeoBoundingBox getBoundingBox() {
        return boundingBox;
    }

    @Override
    public final Maneuver.Action getAction() {
        return action;
    }

    @Override
    public final Maneuver.Turn getTurn() {
        return turn;
    }

    @Override
    public int getDistanceFromStart() {
        return distanceFromStart.intValue();
    }

    @Override
    public int getDistanceFromPreviousManeuver() {
        return distanceFromPreviousManeuver.intValue();
    }

    @Override
    public int getDistanceToNextManeuver() {
        return distanceToNextManeuver.intValue();
    }

    @Override
    public String getRoadName() {
        return roadName;
    }

    @Override
    public String getNextRoadName() {
        return nextRoadName;
    }

    @Override
    public String getRoadNumber() {
        return roadNumber;
    }

    @Override
    public String getNextRoadNumber() {
        return nextRoadNumber;
    }

    @Override
    public final Maneuver.TrafficDirection getTrafficDirection() {
        return trafficDirection;
    }

    @Override
    public final Maneuver.Icon getIcon() {
        return icon;
    }

    @Override
    public String getInstruction() {
        return instruction;
    }

    @Override
    public int getAngle() {
        return angle;
    }

    @Override
    public int getMapOrientation() {
        return mapOrientation;
    }

    @Override
    public final Date getTimestamp() {
        // Returns a copy so callers cannot change the stored timestamp; a null timestamp throws
        // NullPointerException.
        return new Date(timestamp.getTime());
    }

    @Override
    public final List<RoadElement> getRoadElements() {
        // Built once from each route element's road element, in order, and then cached; with no
        // route elements the result stays null. Once the list exists, later changes to
        // routeElements are not reflected.
        if (roadElements == null && routeElements != null) {
            roadElements = new ArrayList<RoadElement>();
            for (RouteElement routeElement : routeElements) {
                roadElements.add(routeElement.getRoadElement());
            }
        }
        
        return roadElements;
    }

    @Override
    public final Signpost getSignpost() {
        // Not supported by rest implementation
        return null;
    }
    
    @Override
    public final Image getImage() {
        // Not supported by rest implementation
        return null;
    }

    @Override
    public final List<RouteElement> getRouteElements() {
        return routeElements;
    }

    @Override
    public final List<GeoCoordinate> getGeometry() {
        // Concatenates every route element's geometry in order into one cached list, built on the
        // first call that finds route elements.
        if (geometry == null &&  routeElements != null) {
            geometry = new ArrayList<GeoCoordinate>();
            for (RouteElement routeElement : routeElements) {
                geometry.addAll(routeElement.getGeometry());
            }
        }
        
        return geometry;
    }

    final int getSublegIndex() {
        return sublegIndex;
    }

    final Double getStaticTime() {
        return staticTime;
    }

    final Double getHistoricalTime() {
        return historicalTime;
    }

    final Double getTrafficTime() {
        return trafficTime;
    }

    protected TruckManeuverRestImpl() {
        super(0);
    }
}
