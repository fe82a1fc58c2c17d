/*
 * Supplies a route placeholder for a given transport mode: NullRoute answers each Route query with
 * zero, false, null or an empty set, and only its route options and transport mode carry real
 * data. NullDisplayableRoute wraps one in a DisplayableRoute so code expecting a displayable route
 * can be given one with no content; callers still need to handle the null returns.
 */
package com.here.routeplanner.utils;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RouteElements;
import com.here.android.mpa.routing.RouteResult;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.SegmentType;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.DisplayableRoute;

import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes a fresh NullRoute built from the mode, and null as the second DisplayableRoute argument.
 */
public class NullDisplayableRoute extends DisplayableRoute {
    public NullDisplayableRoute(TransportMode mode) {
        super(new NullRoute(mode), null);
    }

    /**
     * A {@link Route} without any values (i.e. an empty {@link Route})
    * */
    public static class NullRoute implements Route {
        /**
         * Built once per instance from the given mode and an empty routing option set; the only
         * state the class holds.
         */
        private final RouteOptions m_options;

        public NullRoute(TransportMode mode) {
            // noneOf gives an empty set, so no routing options are reported as enabled.
            m_options = new RouteOptions(mode, EnumSet.noneOf(RouteOptions.RoutingOptions.class));
        }

        @Override
        public GeoBoundingBox getBoundingBox() {
            return null;
        }

        @Override
        public int getLength() {
            return 0;
        }

        @Override
        public long getDurationInMilliSeconds() {
            return 0;
        }

        @Override
        public long getTrafficDelay() {
            return 0;
        }

        @Override
        public List<Maneuver> getManeuvers() {
            // List-returning getters here and below give null, not empty lists, so callers must
            // check before iterating.
            return null;
        }

        @Override
        public List<GeoCoordinate> getRouteGeometry() {
            return null;
        }

        @Override
        public List<GeoCoordinate> getWaypoints() {
            return null;
        }

        @Override
        public List<PlaceLinkIfc> getWaypointPlaceLinks() {
            return null;
        }

        @Override
        public RouteOptions getRouteOptions() {
            return m_options;
        }

        @Override
        public EnumSet<RouteResult.ViolatedOption> getViolatedOptions() {
            // Unlike most getters, returns a new empty set on each call, so callers can iterate
            // without a null check.
            return EnumSet.noneOf(RouteResult.ViolatedOption.class);
        }

        @Override
        public GeoCoordinate getStart() {
            return null;
        }

        @Override
        public GeoCoordinate getDestination() {
            return null;
        }

        @Override
        public RouteElements getRouteElements() {
            return null;
        }

        @Override
        public com.here.android.mpa.routing.Route getNativeRoute() {
            return null;
        }

        @Override
        public String getVia() {
            return null;
        }

        @Override
        public Date getArrivalTime() {
            return null;
        }

        @Override
        public Date getDepartureTime() {
            return null;
        }

        @Override
        public boolean hasIntermediateWaypoints() {
            return false;
        }

        @Override
        public Map<SegmentType, Double> getSegmentSummary() {
            return null;
        }

        @Override
        public PlaceLinkIfc getArrivalLocation() {
            return null;
        }

        @Override
        public PlaceLinkIfc getStartLocation() {
            return null;
        }

        @Override
        public TransportMode getTransportMode() {
            // Delegates to the options, so it returns the mode passed to the constructor.
            return m_options.getTransportMode();
        }

        @Override
        public JSONObject toJson() throws JSONException {
            // Returns null without throwing, so a caller serializing the route receives no JSON
            // object.
            return null;
        }
    }
}
