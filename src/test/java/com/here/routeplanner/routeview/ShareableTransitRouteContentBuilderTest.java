/*
 * Builds a three-section transit route whose middle section is a CHANGE from a place named Central
 * to one named North Gate. It then asks the share text builder to write the maneuver at index 1
 * into a StringBuilder. The expected text numbers that step 2, so the printed number is the index
 * plus one. The number is followed by the start name and a second line naming the change stop.
 */
package com.here.routeplanner.routeview;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableList;
import com.here.android.mpa.routing.RouteOptions.TimeType;
import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** A shared transit route: a middle step names where its section starts and where to change. */
@RunWith(RobolectricTestRunner.class)
public class ShareableTransitRouteContentBuilderTest {
    @Test
    public void changeStepNamesItsStartAndChangeStop() {
        TransitRouteSection change = TransitRouteSection.getBuilder()
                .withTransitAction(TransitManeuverAction.CHANGE)
                .withStartLocation(place("Central"))
                .withArrivalLocation(place("North Gate"))
                .build();
        // The first and last sections are empty builds that put the change section at index 1,
        // between two others.
        TransitRoute route = new TransitRoute.Builder(new TransitRoute(
                new RouteWaypointData(null, null), new RouteOptions(new Date(), TimeType.DEPARTURE)))
                .withSections(ImmutableList.of(TransitRouteSection.getBuilder().build(), change,
                        TransitRouteSection.getBuilder().build()))
                .build();

        StringBuilder text = new StringBuilder();
        new ShareableTransitRouteContentBuilder(route, RuntimeEnvironment.getApplication())
                .createManeuver(1, text);

        assertEquals("2. Central\nChange at North Gate", text.toString());
    }

    /**
     * Makes a place link that carries only a name, which is all the expected text shows of it.
     */
    private static LocationPlaceLink place(String name) {
        LocationPlaceLink place = new LocationPlaceLink();
        place.setName(name);
        return place;
    }
}
