/*
 * Declares the fixed set of route results tabs. Each tab binds a transport mode, the layout
 * inflated for its page, the icon used as its page title, and an associated RouteState class. The
 * page adapter reads the layout and icon. CONSOLIDATED has no transport mode and its own layout.
 * TRANSIT uses a transit-specific layout, and the other single-mode tabs share the simple results
 * layout.
 */
package com.here.routeplanner.widget;

import com.here.components.routeplanner.R;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.routeresults.states.BicycleRouteState;
import com.here.routeplanner.routeresults.states.CarShareRouteState;
import com.here.routeplanner.routeresults.states.ConsolidatedRouteState;
import com.here.routeplanner.routeresults.states.DriveRouteState;
import com.here.routeplanner.routeresults.states.RouteState;
import com.here.routeplanner.routeresults.states.TaxiRouteState;
import com.here.routeplanner.routeresults.states.TransitRouteState;
import com.here.routeplanner.routeresults.states.WalkRouteState;

/**
 * Enumeration for tabs displayed when route results are shown.
 */
public enum RouteResultsTab {
    /**
     * The only tab with a null transport mode, so code calling getTransportMode must handle null
     * for it.
     */
    CONSOLIDATED(null, R.layout.consolidated_route_results_view,
            R.drawable.routeplanner_tabs_all, ConsolidatedRouteState.class),
    /**
     * DRIVE, BICYCLE, TAXI, CAR_SHARE and WALK all inflate the same simple layout and differ only
     * in mode, icon and state class.
     */
    DRIVE(TransportMode.CAR, R.layout.simple_route_results_view,
            R.drawable.routeplanner_tabs_drive, DriveRouteState.class),
    TRANSIT(TransportMode.PUBLIC_TRANSPORT, R.layout.transit_route_results_view,
            R.drawable.routeplanner_tabs_transit, TransitRouteState.class),
    BICYCLE(TransportMode.BICYCLE, R.layout.simple_route_results_view,
            R.drawable.routeplanner_tabs_bike, BicycleRouteState.class),
    TAXI(TransportMode.TAXI, R.layout.simple_route_results_view,
            R.drawable.routeplanner_tabs_taxi, TaxiRouteState.class),
    CAR_SHARE(TransportMode.CAR_SHARE, R.layout.simple_route_results_view,
            R.drawable.routeplanner_tabs_carshare, CarShareRouteState.class),
    WALK(TransportMode.PEDESTRIAN, R.layout.simple_route_results_view,
            R.drawable.routeplanner_tabs_walk, WalkRouteState.class);

    private final TransportMode m_transportMode;
    private final int m_layoutId;
    private final int m_iconResId;
    /**
     * Holds a state class rather than an instance, so each tab maps to a type of route state.
     */
    private final Class<? extends RouteState> m_state;

    RouteResultsTab(TransportMode transportMode, int layoutId,
            int iconResId, Class<? extends RouteState> state) {
        m_transportMode = transportMode;
        m_layoutId = layoutId;
        m_iconResId = iconResId;
        m_state = state;
    }

    public final TransportMode getTransportMode() {
        return m_transportMode;
    }

    public final int getLayoutId() {
        return m_layoutId;
    }

    public final int getIconResId() {
        return m_iconResId;
    }

    public final Class<? extends RouteState> getRouteStateClass() {
        return m_state;
    }

}
