/*
 * Adapts the route maneuver view for this app. On creation it sets up a drawer behavior with a
 * collapsed landing state, no saved instance state and venue first-time use enabled, and on each
 * resume it reattaches the drawer to the map overlay. A start-guidance click does nothing for a
 * null route or a public transport route. Otherwise it shows a GPS activation dialog when GPS is
 * unavailable, or asks the base class to authorize the destination's country. Once authorization
 * succeeds, the simulation choice is stored and guidance starts, but only for an MpaRoute.
 */
package com.here.app.states.routeplanner;

import com.here.app.MainActivity;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.Route;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransportMode;
import com.here.components.widget.DrawerState;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.SimulationMode;
import com.here.routeplanner.routemaneuverview.RouteManeuverViewState;

/**
 * The view state that requests authorization of the navigation country and then
 * starts guidance.
 */
public class HereRouteManeuverViewState extends RouteManeuverViewState {
    private final DrawerStateBehavior m_behavior;

    public HereRouteManeuverViewState(MapStateActivity activity) {
        super(activity);
        m_behavior = new DrawerStateBehavior(activity, this);
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();
        m_behavior.startListeningState();
        m_behavior.setDrawer(getDrawer());
        m_behavior.setDrawerLandingState(DrawerState.COLLAPSED);
        m_behavior.setSaveInstanceState(false);
        m_behavior.enableVenuesFtu(true);
    }

    @Override
    public void onDoResume() {
        super.onDoResume();
        m_behavior.attachDrawerToMapOverlay();
    }

    @Override
    public void onStartGuidanceClicked(Route route, RouteWaypointData routeData,
                                          SimulationMode simulationMode) {
        if (route != null) {
            TransportMode transportMode = route.getTransportMode();
            if (transportMode == TransportMode.PUBLIC_TRANSPORT) {
                // Guidance is not started for public transport.
                return;
            }
            if (!PositioningManagerAdapter.isGpsAvailable(m_activity)) {
                showActivateGpsDialogForTransportMode(transportMode);
            } else {
                // The place link comes from the last waypoint of routeData, and neither routeData
                // nor that waypoint is null-checked here.
                requestAuthorizeNavigationCountry(
                        routeData.getLastWaypoint().getPlaceLink(),
                        transportMode,
                        simulationMode);
            }
        }
    }

    @Override
    protected void onNavigationCountryAuthorized(SimulationMode simulationMode) {
        boolean simulationOn = simulationMode == SimulationMode.SIMULATION_ON;
        // The simulation flag is stored before guidance starts, so the guidance screen can read
        // the choice made for this route.
        GuidancePersistentValueGroup.getInstance().SimulationEnabled.setAsync(simulationOn);
        startGuidance();
    }

    private void startGuidance() {
        // Nothing happens when no route is current or when its route is not an MpaRoute.
        if (m_currentRoute != null) {
            Route route = m_currentRoute.getRoute();
            if (route instanceof MpaRoute) {
                // The planner's route drawing is removed from the map before control passes to the
                // guidance screen.
                getRouteStorage().clearMapLayer(getMapCanvasView());
                MainActivity.startGuidance(m_activity, route, getRouteStorage().getWaypointData());
            }
        }
    }
}
