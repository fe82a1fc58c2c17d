package com.here.guidance.drive.guidance;

import android.content.Intent;

import com.here.components.core.HereIntent;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteStorage;

/**
 * Intent to edit a route.
 */
public class EditRouteIntent extends HereIntent {

    public static final String ACTION_EDIT_ROUTE =
            "com.here.intent.action.EDIT_ROUTE";

    public static final String EXTRA_ROUTE_ID =
            "com.here.intent.extra.ROUTE_ID";

    public static final String EXTRA_ROUTE_OPTIONS =
            "com.here.intent.extra.ROUTING_OPTIONS";

    /**
     * Stays null when the intent is built by wrapping an existing Intent.
     */
    public Route route;

    public EditRouteIntent(Route route) {
        super(ACTION_EDIT_ROUTE);
        setRoute(route);
    }

    /**
     * The Route object does not go into the intent. It is added to RouteStorage, and only its
     * hashCode travels as EXTRA_ROUTE_ID. A null route fails here.
     */
    public void setRoute(Route route) {
        this.route = route;
        RouteStorage.INSTANCE.addRoute(this.route);
        putExtra(EXTRA_ROUTE_ID, this.route.hashCode());
        putExtra(EXTRA_ROUTE_OPTIONS, RouteOptions.RoutingOptions.fromRouteOptions(this.route.getRouteOptions()));
    }

    /**
     * Constructs a new instance of this class by wrapping the specified
     * Intent.
     */
    public EditRouteIntent(Intent intent) {
        super(intent);
    }
}
