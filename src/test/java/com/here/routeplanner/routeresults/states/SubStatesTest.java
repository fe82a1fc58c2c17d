/*
 * Tests SearchState and TransitTaxiParamsState against a SubStateContext built as a dynamic proxy.
 * The proxy logs each call as the method name plus its first argument and answers the few getters
 * the states need from the test's fields. It stores a new destination into the shared waypoint
 * data and returns null for everything else. The tests then check both the return values and that
 * log.
 */
package com.here.routeplanner.routeresults.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.mobility.TaxiParamsPersistentValueGroup;
import com.here.components.mobility.TaxiRouteOptions;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.search.SearchIntent;
import com.here.components.search.SearchIntentResult;
import com.here.components.utils.ApplicationContextProvider;
import com.here.routeplanner.intents.TaxiParamsIntent;
import com.here.routeplanner.routeresults.states.transitions.StateTransitionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The route planner's sub states on a context that records what they ask of it. */
@RunWith(RobolectricTestRunner.class)
public class SubStatesTest {
    /**
     * Shared waypoint data whose index 1 in the waypoints list is the destination slot that the
     * proxy overwrites.
     */
    private final RouteWaypointData m_waypoints = new RouteWaypointData(null, null);
    private TaxiRouteOptions m_taxiOptions;
    /**
     * Entries look like clearRoutesForTransportMode TAXI, and calls without arguments are logged
     * by name alone.
     */
    private final List<String> m_calls = new ArrayList<>();

    private SubStateContext context() {
        return (SubStateContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SubStateContext.class}, (proxy, method, args) -> {
                    // args is null for a call with no parameters, so only the name is stored then.
                    m_calls.add(method.getName() + (args == null ? "" : " " + args[0]));
                    switch (method.getName()) {
                        case "getRouteWaypointData": return m_waypoints;
                        case "setDestinationWaypoint":
                            // Writing into the same list that getRouteWaypointData hands out keeps
                            // the states and the assertions looking at one object.
                            m_waypoints.waypoints.set(1, (RouteWaypoint) args[0]);
                            return null;
                        case "getStateTransitionFactory": return new StateTransitionFactory();
                        case "getTaxiOptions": return m_taxiOptions;
                        // Null answers void methods. A method with a primitive return type would
                        // throw NullPointerException here.
                        default: return null;
                    }
                });
    }

    /** A place picked in the waypoint search becomes the destination; without a start no route tabs open. */
    @Test
    public void searchResultBecomesTheDestination() {
        SearchState state = new SearchState(context());
        LocationPlaceLink place = new LocationPlaceLink();
        place.setPosition(new GeoCoordinate(52.5, 13.4));
        Intent data = new Intent().putExtra(SearchIntent.getResultKey(), place);
        int ok = SearchIntentResult.NO_ERROR.getNumVal();

        // Request codes are the base plus the waypoint index, so a code one below the base belongs
        // to no waypoint and is refused.
        assertFalse(state.onResult(SearchState.REQUEST_CODE_SEARCH_BASE - 1, ok, data));
        assertTrue(state.onResult(SearchState.REQUEST_CODE_SEARCH_BASE
                + SubState.WaypointIndex.DESTINATION.getIndex(), ok, data));
        // The destination slot now holds the picked place object itself.
        assertSame(place, m_waypoints.getLastWaypoint().getPlaceLink());
        assertFalse(state.returnBack());
    }

    /** More passengers drop the taxi routes and are kept; a new phone number alone keeps the routes. */
    @Test
    public void taxiParamsChangeDropsTaxiRoutesOnlyForTheTrip() {
        ApplicationContextProvider.initApplicationContext(RuntimeEnvironment.getApplication());
        // reset followed by getInstance gives a fresh options object, which the proxy hands to the
        // state through getTaxiOptions.
        TaxiRouteOptions.reset();
        m_taxiOptions = TaxiRouteOptions.getInstance();
        TransitTaxiParamsState state = new TransitTaxiParamsState(context());
        TaxiParamsIntent params = new TaxiParamsIntent();
        // The intent starts as a copy of the current options, so in the first call only the phone
        // differs.
        params.setPassengersCount(m_taxiOptions.getPassengersCount());
        params.setSuitcasesCount(m_taxiOptions.getSuitcasesCount());
        params.setNotes(m_taxiOptions.getNotes());
        params.setPhone("555 0100");

        // A phone change alone must not clear the taxi routes, but it is saved to the persistent
        // Phone value.
        assertTrue(state.onResult(TransitTaxiParamsState.REQUEST_CODE_TAXI_PARAMS, 0, params));
        assertFalse(m_calls.contains("clearRoutesForTransportMode TAXI"));
        assertEquals("555 0100", TaxiParamsPersistentValueGroup.getInstance().Phone.get());

        // A passenger count of 3 now differs from the options, so the taxi routes are cleared and
        // the options take on the new count.
        params.setPassengersCount(3);
        assertTrue(state.onResult(TransitTaxiParamsState.REQUEST_CODE_TAXI_PARAMS, 0, params));
        assertTrue(m_calls.contains("clearRoutesForTransportMode TAXI"));
        assertEquals(3, m_taxiOptions.getPassengersCount());
        // A plain Intent with the right request code is still refused.
        assertFalse(state.onResult(TransitTaxiParamsState.REQUEST_CODE_TAXI_PARAMS, 0, new Intent()));
    }
}
