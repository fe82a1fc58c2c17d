package com.here.guidance.states;

import android.content.Intent;

import com.here.components.core.HereIntent;
import com.here.components.routing.Route;
import com.here.components.routing.RouteStorage;

/**
 * Intent to indicate that a route should be edited
 */
public class EditRouteIntent extends HereIntent {

    private Route route;

    public EditRouteIntent() {
        super("com.here.intent.action.EDIT_ROUTE");
    }

    public EditRouteIntent(Intent intent) {
        super(intent);
    }

    /**
     * The route is also put into RouteStorage, so getRoute can still find it when the intent is
     * rebuilt from an Intent and the field is null.
     */
    public EditRouteIntent(Route route) {
        this();
        this.route = route;
        RouteStorage.INSTANCE.addRoute(route);
        putExtra("com.here.intent.extra.ROUTE_ID", route.hashCode());
    }

    /**
     * Returns the field when set. Otherwise the route is looked up in RouteStorage by the ROUTE_ID
     * extra, using 0 when the extra is absent.
     */
    public final Route getRoute() {
        return route == null ?
                RouteStorage.INSTANCE.getRouteForId(getIntExtra("com.here.intent.extra.ROUTE_ID", 0)) : route;
    }
}
