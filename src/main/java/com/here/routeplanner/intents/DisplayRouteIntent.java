package com.here.routeplanner.intents;

import androidx.annotation.NonNull;

import com.here.components.states.StateIntent;
import com.here.routeplanner.DisplayableRouteStorage;

/**
 * Intent that asks a state to display the routes of a {@link DisplayableRouteStorage}. The storage
 * travels with the intent object itself, so the receiving state shows the same routes and the same
 * active route as the sender.
 */
public class DisplayRouteIntent extends StateIntent {
    public static final String ACTION_DISPLAY_ROUTE = "com.here.intent.action.DISPLAY_ROUTE";

    @NonNull
    private final DisplayableRouteStorage m_routeStorage;

    public DisplayRouteIntent(@NonNull DisplayableRouteStorage routeStorage) {
        this(ACTION_DISPLAY_ROUTE, routeStorage);
    }

    public DisplayRouteIntent(@NonNull String action, @NonNull DisplayableRouteStorage routeStorage) {
        super(action);
        m_routeStorage = routeStorage;
    }

    @NonNull
    public DisplayableRouteStorage getRouteStorage() {
        return m_routeStorage;
    }
}
