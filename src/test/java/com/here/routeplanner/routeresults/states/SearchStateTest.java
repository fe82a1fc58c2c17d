package com.here.routeplanner.routeresults.states;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.search.SearchIntent;
import com.here.components.search.SearchIntentResult;
import com.here.routeplanner.routeresults.states.transitions.StateTransitionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** A place picked in the waypoint search becomes the destination; without a start no route tabs open. */
@RunWith(RobolectricTestRunner.class)
public class SearchStateTest {
    private final RouteWaypointData m_waypoints = new RouteWaypointData(null, null);

    private SubStateContext context() {
        return (SubStateContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SubStateContext.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRouteWaypointData": return m_waypoints;
                        case "setDestinationWaypoint":
                            m_waypoints.waypoints.set(1, (RouteWaypoint) args[0]);
                            return null;
                        case "getStateTransitionFactory": return new StateTransitionFactory();
                        default: return null;
                    }
                });
    }

    @Test
    public void searchResultBecomesTheDestination() {
        SearchState state = new SearchState(context());
        LocationPlaceLink place = new LocationPlaceLink();
        place.setPosition(new GeoCoordinate(52.5, 13.4));
        Intent data = new Intent().putExtra(SearchIntent.getResultKey(), place);
        int ok = SearchIntentResult.NO_ERROR.getNumVal();

        assertFalse(state.onResult(SearchState.REQUEST_CODE_SEARCH_BASE - 1, ok, data));
        assertTrue(state.onResult(SearchState.REQUEST_CODE_SEARCH_BASE
                + SubState.WaypointIndex.DESTINATION.getIndex(), ok, data));
        assertSame(place, m_waypoints.getLastWaypoint().getPlaceLink());
        assertFalse(state.returnBack());
    }
}
