package com.here.routeplanner.routeresults.states;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routing.RouteWaypointData;
import com.here.utils.Preconditions;

/**
 * State for editing route waypoints.
 *
 * <p>
 *     This state delegates to {@link RecentsState} upon a call to behavior methods like
 *     {@code onEnter()} and {@code onExit()} that needs to control the view shown onscreen.
 * </p>
 */
public class RouteEditState extends SubState {

    @NonNull
    public final RecentsState m_recentState;

    @Nullable
    public RouteWaypointData m_waypointData;

    public RouteEditState(@NonNull SubStateContext subStateContext,
                          @NonNull RecentsState recentState) {
        super(subStateContext);
        m_recentState = recentState;
    }

    /**
     * Restores the previously saved waypoint data.
     */
    @Override
    public void onBack() {
        // Restores the data saved by saveRouteWaypointData; the saved copy is used only once.
        m_subStateContext.setRouteWaypointData(m_waypointData);
        m_waypointData = null;
    }

    @Override
    public void onEnter() {
        // Screen handling is delegated to the recents state, including entry and exit.
        m_recentState.onEnter();
    }

    @Override
    public void onExit() {
        m_recentState.onExit();
    }

    @Override
    public boolean onGuard() {
        return m_recentState.onGuard();
    }

    @Nullable
    @Override
    public SimpleWaypointChooserListener getWaypointChooserListener() {
        return m_recentState.getWaypointChooserListener();
    }

    public void saveRouteWaypointData(@NonNull RouteWaypointData waypointData) {
        // A new instance is stored, so later changes to the caller's object are not reflected in
        // the saved data.
        m_waypointData = new RouteWaypointData(waypointData.waypoints);
        // The field is assigned before the check, so it holds the data even when this throws.
        Preconditions.checkState(m_waypointData.isValid(), "Current WaypointData must be valid");
    }

    @Override
    public boolean getShowRoutingOptions() {
        return false;
    }

}
