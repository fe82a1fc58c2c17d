/*
 * Shows the selected route on an external display screen started for a result, and when that
 * screen returns with result code 1, takes the active route it reports and moves to the route edit
 * state. onEnter needs a route set first, usually through setModel. onResult records the accepted
 * code. onReturn acts only while a code is recorded, and onExit clears it.
 */
package com.here.routeplanner.routeresults.states;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.components.routing.Route;
import com.here.components.states.ActivityState;
import com.here.routeplanner.intents.DisplayRouteIntent;
import com.here.utils.Preconditions;

import com.google.common.base.Optional;

/**
 * State for route overview screen that displays the provided {@link Route}.
 */
public class RouteOverviewState extends ExternalState {

    public Route m_selectedRoute;
    @NonNull
    public Optional<Integer> m_resultCode = Optional.absent();

    public RouteOverviewState(@NonNull SubStateContext subStateContext) {
        super(subStateContext);
    }

    @Override
    public void onEnter() {
        // A null route fails here, before any screen is started.
        Preconditions.checkNotNull(m_selectedRoute);
        // The request code 0 is irrelevant, onResult does not check it
        getActivity().startForResult(m_subStateContext.createDisplayRouteIntent(m_selectedRoute)
                .setCallbackState(m_subStateContext.getClass().asSubclass(ActivityState.class)), 0);
    }

    @Override
    public void onExit() {
        // Clearing the code means a later onReturn, after the state is entered again, does not act
        // on an old result.
        m_resultCode = Optional.absent();
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // Any code other than 1 returns false and leaves m_resultCode absent, so onReturn then
        // does nothing.
        if (resultCode == 1) {
            m_resultCode = Optional.of(resultCode);
            // If data is not a DisplayRouteIntent, the earlier route stays selected but the code
            // is still recorded.
            if (data instanceof DisplayRouteIntent) {
                m_selectedRoute = ((DisplayRouteIntent) data).getRouteStorage().getActiveRoute();
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean onReturn() {
        if (m_resultCode.isPresent()) {
            // Waypoint data from the sub-state context is saved into the edit state before the
            // transition, so it is in place when that state is entered.
            RouteEditState routeEditState = getState(RouteEditState.class);
            routeEditState.saveRouteWaypointData(m_subStateContext.getRouteWaypointData());
            return m_subStateContext.getStateTransitionFactory()
                    .getStateTransition(this)
                    .transition(routeEditState);
        }

        return false;
    }

    @NonNull
    public RouteOverviewState setModel(@NonNull Route route) {
        m_selectedRoute = route;
        return this;
    }
}
