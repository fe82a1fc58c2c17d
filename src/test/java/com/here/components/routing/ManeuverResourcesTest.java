/*
 * Checks that ManeuverResources turns maneuvers into instruction text and icon ids. It covers MPA
 * maneuvers from a route that TestRoutes calculates through three coordinates, and transit
 * sections built with a start location and a transit action. The expected texts are English
 * literals, except where the resources' own arrival text and destination icon are used for
 * comparison.
 */
package com.here.components.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.Maneuver;
import com.here.components.data.LocationPlaceLink;
import com.here.maps.components.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A route's maneuvers get their instruction and icon: a right turn, then the arrival. */
@RunWith(RobolectricTestRunner.class)
public class ManeuverResourcesTest {
    @Test
    public void turnAndArrivalGetTheirTextAndIcon() {
        // The route goes north and then east, so its first maneuver is expected to be a right turn
        // and its last the arrival.
        List<Maneuver> maneuvers = TestRoutes.calculate(new GeoCoordinate(52.52, 13.40),
                new GeoCoordinate(52.53, 13.40),
                new GeoCoordinate(52.53, 13.42)).getManeuvers();
        Context context = RuntimeEnvironment.getApplication();
        ManeuverResources resources = new ManeuverResources(context);

        // The native maneuver is wrapped in MpaManeuver because ManeuverResources works on the
        // wrapper.
        MpaManeuver turn = new MpaManeuver(maneuvers.get(0));
        assertEquals("Turn right", resources.getManeuverInstruction(turn));
        assertEquals(R.drawable.maneuver_icon_6, resources.getManeuverIconId(turn));

        MpaManeuver arrival = new MpaManeuver(maneuvers.get(maneuvers.size() - 1));
        // The arrival is compared with the resources' own arrival text and destination icon
        // instead of literals.
        assertEquals(resources.getArrivedAtDestinationInstruction(),
                resources.getManeuverInstruction(arrival));
        assertEquals(resources.getDestinationIconId(), resources.getManeuverIconId(arrival));
        // getDrawable shows the turn's icon id resolves to a drawable resource and not only to
        // some number.
        assertNotNull(context.getDrawable(resources.getManeuverIconId(turn)));
    }

    @Test
    public void transitSectionsSayWhereToChangeOrWalk() {
        ManeuverResources resources = new ManeuverResources(RuntimeEnvironment.getApplication());
        // A place link with only a name is enough: CHANGE puts the name into the text, while WALK
        // leaves it out.
        LocationPlaceLink stop = new LocationPlaceLink();
        stop.setName("Alexanderplatz");

        assertEquals("Change at Alexanderplatz", resources.getManeuverInstruction(
                TransitRouteSection.getBuilder().withStartLocation(stop)
                        .withTransitAction(TransitManeuverAction.CHANGE).build()));
        assertEquals("Walk", resources.getManeuverInstruction(
                TransitRouteSection.getBuilder().withStartLocation(stop)
                        .withTransitAction(TransitManeuverAction.WALK).build()));
    }
}
