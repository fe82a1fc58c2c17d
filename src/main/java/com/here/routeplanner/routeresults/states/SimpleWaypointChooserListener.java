/*
 * Turns top-bar waypoint chooser events into sub-state changes in the route planner. A submitted
 * query moves the active state to its SearchState, set up with the query and waypoint index, and
 * the settings action moves it to RoutePlannerSettingsState. Both do nothing while the context has
 * no active state, and getState fails if the active state lacks the target in its transition map.
 * Swapping reverses the waypoint order, stores it back into the context and then calls the
 * onWaypointsChanged hook.
 */
package com.here.routeplanner.routeresults.states;

import androidx.annotation.NonNull;

import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.routeplanner.RouteAnalyticsUtils;

import java.util.Collections;
import java.util.List;

public class SimpleWaypointChooserListener
        implements TopBarWaypointChooserController.QueryListener {

    @NonNull
    public final SubStateContext m_subStateContext;

    public SimpleWaypointChooserListener(@NonNull SubStateContext subStateContext) {
        m_subStateContext = subStateContext;
    }

    /**
     * The chooser's index is mapped with fromIndex: 0 gives START and 1 gives DESTINATION, while
     * an unknown value throws.
     */
    private void startSearch(@NonNull String query, int waypointIndex) {
        SubState activeState = m_subStateContext.getActiveState();
        if (activeState == null) {
            return;
        }
        SearchState searchState = activeState.getState(SearchState.class);
        searchState.withWaypointIndex(SubState.WaypointIndex.fromIndex(waypointIndex));
        searchState.withQuery(query);
        // The transition is built for the active state, so it exits that state and enters the
        // configured search state.
        m_subStateContext.getStateTransitionFactory().getStateTransition(activeState)
                .transition(searchState);
    }

    @Override
    public void onCancelEditWaypoint(@NonNull TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        // do nothing
    }

    @Override
    public void onQueryChanged(@NonNull TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        // do nothing
    }

    @Override
    public void onQuerySubmitted(@NonNull TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        startSearch(queryAccessor.getQuery(), queryAccessor.getIndex());
    }

    @Override
    public void onStartEditWaypoint(@NonNull TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        // not used
    }

    public void onShowSettings() {
        SubState activeState = m_subStateContext.getActiveState();
        if (activeState == null) {
            return;
        }

        m_subStateContext.getStateTransitionFactory().getStateTransition(activeState)
                .transition(activeState.getState(RoutePlannerSettingsState.class));
    }

    public void onSwapWaypoints() {
        // Swap waypoints
        List<RouteWaypoint> waypoints = m_subStateContext.getRouteWaypointData().waypoints;

        RouteAnalyticsUtils.logOnClickSwapWaypointsEvent(waypoints.size());

        // The context's list is reversed in place, then wrapped in a new RouteWaypointData so the
        // setter runs; for example, [A, B, C] becomes [C, B, A].
        Collections.reverse(waypoints);
        m_subStateContext.setRouteWaypointData(new RouteWaypointData(waypoints));

        onWaypointsChanged();
    }

    /**
     * Hook run after each swap; it does nothing here.
     */
    public void onWaypointsChanged() {
        // do nothing
    }
}
