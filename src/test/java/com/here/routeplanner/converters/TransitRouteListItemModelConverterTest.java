/*
 * Builds a minimal TransitRoute with no sections and converts it with a converter whose route
 * function always returns null. It checks the row's subtitle, then checks that the converter
 * refuses the route once it is meant to be a taxi route.
 */
package com.here.routeplanner.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.common.collect.ImmutableList;
import com.here.android.mpa.routing.RouteOptions.TimeType;
import com.here.components.models.RouteListItemModel;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransportMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** A transit route's list row: only public transport routes, no departure time for an unscheduled route. */
@RunWith(RobolectricTestRunner.class)
public class TransitRouteListItemModelConverterTest {
    @Test
    public void unscheduledRouteHasNoDepartureAndTaxiRoutesAreRefused() {
        TransitRouteListItemModelConverter converter = new TransitRouteListItemModelConverter(
                RuntimeEnvironment.getApplication(), route -> null);
        TransitRoute route = new TransitRoute.Builder(new TransitRoute(
                new RouteWaypointData(null, null), new RouteOptions(new Date(), TimeType.DEPARTURE)))
                .withDuration(25 * 60 * 1000L)
                .withDepartureTime(new Date())
                .build();
        // m_sections is assigned an empty list directly, so the route has no sections even though
        // a departure time was set.
        route.m_sections = ImmutableList.of();

        RouteListItemModel model = converter.convert(route);
        // An empty primary subtitle is how the missing departure time shows.
        assertEquals("", model.getPrimarySubtitle().toString());

        new TransitRoute.Builder(route).withTransportMode(TransportMode.TAXI);
        try {
            // convert must throw IllegalArgumentException, and reaching fail means the route was
            // converted instead.
            converter.convert(route);
            fail("a taxi route must go to the taxi converter");
        } catch (IllegalArgumentException expected) {
        }
    }
}
