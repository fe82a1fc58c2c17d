package com.here.routeplanner.intents;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.components.states.StateIntent;

/**
 * Starts the on-the-go state for a route: the route travels with the intent object, with the name
 * of its destination.
 */
public class OnTheGoIntent extends StateIntent {
    public static final String ACTION_ON_THE_GO = "com.here.intent.action.ON_THE_GO";

    @NonNull
    public final Route route;

    @NonNull
    public final String name;

    @NonNull
    public final TransportMode mode;

    public OnTheGoIntent(@NonNull Route route, @NonNull String name) {
        super(ACTION_ON_THE_GO);
        this.route = route;
        this.name = name;
        mode = route.getTransportMode();
    }

    /** The route's destination. */
    @NonNull
    public GeoCoordinate getCoordinate() {
        return route.getDestination();
    }
}
