/*
 * Shows the highlighted route with a drawer managed by a DrawerStateBehavior, and turns a
 * start-guidance click into one of two flows. Bicycle routes, and walking routes when the
 * on-the-go walk feature is on, launch on-the-go guidance directly with the destination's display
 * name. Every other mode first needs GPS and navigation country authorization. After authorization
 * the simulation choice is stored, and guidance starts for the active route if it is an MpaRoute.
 */
package com.here.app.states.routeplanner;

import android.content.Context;

import com.here.app.MainActivity;
import com.here.app.maps.R;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.Route;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransportMode;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.HereMapOverlayView;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.RouteAnalyticsUtils;
import com.here.routeplanner.RoutePlannerFeatures;
import com.here.routeplanner.SimulationMode;
import com.here.routeplanner.intents.OnTheGoIntent;
import com.here.routeplanner.routeview.RouteViewState;

import java.util.List;

/**
 * State showing a map with the highlighted route.
 */
public class HereRouteViewState extends RouteViewState<HereMapOverlayView> {
    private final DrawerStateBehavior m_behavior;

    public HereRouteViewState(final MapStateActivity activity) {
        super(activity);
        m_behavior = new DrawerStateBehavior(activity, this);
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();

        defineDrawerBehavior();
    }

    /**
     * Runs from onDoCreate after super.onDoCreate(); a subclass that overrides it replaces the
     * whole drawer setup.
     */
    protected void defineDrawerBehavior() {
        m_behavior.startListeningState();
        m_behavior.setDrawer(getDrawer());
        m_behavior.setSaveInstanceState(false);

        // Marks which state drawer should be while it stays in route overview
        m_behavior.setDrawerLandingState(DrawerState.COLLAPSED);
        m_behavior.enableVenuesFtu(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The drawer is reattached to the map overlay on every start, not only once at creation.
        m_behavior.attachDrawerToMapOverlay();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Put the map into free tracking mode whenever the state is resumed
        getMapCanvasView().setTrackingMode(HereMap.TrackingMode.FREE_MODE);
    }

    @Override
    public void onStartGuidanceClicked(final SimulationMode simulationMode) {
        final Route route = m_routeStorage.getActiveRoute();

        if (route != null) {
            final TransportMode transportMode = route.getTransportMode();

            // Example: a BICYCLE route always takes the on-the-go path; a PEDESTRIAN route takes
            // it only when the walk feature flag is on, and otherwise falls through to the GPS and
            // country checks like a car route.
            if (transportMode == TransportMode.BICYCLE ||
                    (transportMode == TransportMode.PEDESTRIAN && RoutePlannerFeatures.isOnTheGoForWalkEnabled())) {
                // On-the-go guidance skips both the GPS check and country authorization, and
                // simulationMode is not used on this path.
                startOnTheGoGuidance(route,
                        retrieveDestinationName(getContext(), m_routeStorage.getWaypointData()));
            } else {
                if (!PositioningManagerAdapter.isGpsAvailable(m_activity)) {
                    showActivateGpsDialogForTransportMode(transportMode);
                } else {
                    // Expects the waypoint data and its last waypoint to be present, unlike
                    // retrieveDestinationName, which checks both.
                    requestAuthorizeNavigationCountry(
                            m_routeStorage.getWaypointData().getLastWaypoint().getPlaceLink(),
                            transportMode,
                            simulationMode);
                }
            }
        }
    }

    @Override
    protected void onNavigationCountryAuthorized(SimulationMode simulationMode) {
        boolean simulationOn = simulationMode == SimulationMode.SIMULATION_ON;
        GuidancePersistentValueGroup.getInstance().SimulationEnabled.setAsync(simulationOn);
        startGuidance();
    }

    private void startOnTheGoGuidance(Route route, String destinationName) {
        RouteAnalyticsUtils.logOnTheGoStarted(route.getTransportMode(), route.getLength(),
                route.getDurationInMilliSeconds());
        m_activity.start(new OnTheGoIntent(route, destinationName));
    }

    /**
     * Falls back to the localized unknown-location string when the waypoint data or its last
     * waypoint is null.
     */
    private static String retrieveDestinationName(final Context context,
                                                  final RouteWaypointData waypointData) {
        if (waypointData != null) {
            final RouteWaypoint destination = waypointData.getLastWaypoint();

            if (destination != null) {
                return destination.getDisplayName(context);
            }
        }

        return context.getString(R.string.comp_unknown_location);
    }

    private void startGuidance() {
        // Reads the active route again instead of taking it as an argument, so guidance uses
        // whichever route is active when authorization completes; a null or non-MpaRoute route
        // does nothing.
        Route route = m_routeStorage.getActiveRoute();
        if (route instanceof MpaRoute) {
            m_routeStorage.clearMapLayer(getMapCanvasView());
            MainActivity.startGuidance(m_activity, route, m_routeStorage.getWaypointData());
        }
    }

    @Override
    public void onTrafficEventSelected(final List<MapObjectView<?>> clickedObjects) {
        // The drawer is hidden instantly, before the base class handles the selected traffic
        // objects.
        getDrawer().setState(DrawerState.HIDDEN, TransitionStyle.INSTANT);
        super.onTrafficEventSelected(clickedObjects);
    }
}
