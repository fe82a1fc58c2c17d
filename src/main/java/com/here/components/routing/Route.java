package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RouteElements;
import com.here.android.mpa.routing.RouteResult;
import com.here.components.data.PlaceLinkIfc;

import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface specifies the route using HERE SDK.
 * Ready for extending other route implementations which are based on other routing methods.
 */
public interface Route {

    Map<SegmentType, Double> getSegmentSummary();

    PlaceLinkIfc getStartLocation();

    PlaceLinkIfc getArrivalLocation();

    GeoBoundingBox getBoundingBox();

    // reference to the MPA route object
    com.here.android.mpa.routing.Route getNativeRoute();

    List<Maneuver> getManeuvers();

    List<GeoCoordinate> getRouteGeometry();

    /**
     * MultiRouter assigns each route to request options by this mode; a mode without matching
     * options drops the route.
     */
    TransportMode getTransportMode();

    /**
     * May be null. The age filter in OnlineTransitRouter keeps such routes.
     */
    Date getDepartureTime();

    Date getArrivalTime();

    long getDurationInMilliSeconds();

    int getLength();

    long getTrafficDelay();

    JSONObject toJson() throws JSONException;

    String getVia();

    @NonNull
    EnumSet<RouteResult.ViolatedOption> getViolatedOptions();

    RouteOptions getRouteOptions();

    @Nullable
    RouteElements getRouteElements();

    GeoCoordinate getStart();

    GeoCoordinate getDestination();

    /**
     * Returns whether the route has intermediate waypoints or not.
     *
     * @return true if user defined intermediate waypoints, false otherwise
     */
    boolean hasIntermediateWaypoints();

    List<GeoCoordinate> getWaypoints();

    /**
     * <b>May return null</b>
     */
    @Nullable
    List<PlaceLinkIfc> getWaypointPlaceLinks();
}
