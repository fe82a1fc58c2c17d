package com.here.routeplanner.intents;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routing.RouteWaypointData;
import com.here.components.states.StatefulActivity;
import com.here.mapcanvas.mapobjects.TrafficEventMapObject;
import com.here.mapcanvas.traffic.TrafficEventsStateIntent;

import java.util.List;

/**
 * Starts the traffic events state of the route view with the selected traffic events and the
 * route's waypoints, so that the state keeps the route context.
 */
public class RouteViewTrafficEventsIntent extends TrafficEventsStateIntent {
    public static final String ACTION =
            "com.here.intent.action.ACTION_TRAFFIC_EVENTS_IN_ROUTE_VIEW";

    public static final String KEY_WAYPOINT_DATA =
            RouteViewTrafficEventsIntent.class.getSimpleName() + ".WAYPOINT_DATA";

    public RouteViewTrafficEventsIntent() {
        // The same state flags as the in-palm traffic events state.
        super(ACTION, 512);
    }

    public static void startTrafficEventsState(@NonNull StatefulActivity activity,
            @NonNull List<TrafficEventMapObject> trafficEvents,
            @Nullable RouteWaypointData waypointData) {
        RouteViewTrafficEventsIntent intent = new RouteViewTrafficEventsIntent();
        intent.setTrafficEventMapObjects(trafficEvents);
        intent.putExtra(KEY_WAYPOINT_DATA, waypointData);
        activity.start(intent);
    }

    @Nullable
    public RouteWaypointData getWaypointData() {
        return getParcelableExtra(KEY_WAYPOINT_DATA);
    }
}
