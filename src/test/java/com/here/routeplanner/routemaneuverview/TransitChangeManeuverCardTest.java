/*
 * Builds transit routes from three sections with small helpers and checks the card that the middle
 * section gets. A change section between two rides must show its stop, the line before it and the
 * direction of the line after it, with only the departure platform visible. A stopover section
 * must get its own card type from RouteManeuverCardAdapter, showing its number. The helpers create
 * bus lines with a name and direction, and places with only a name.
 */
package com.here.routeplanner.routemaneuverview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.common.collect.ImmutableList;
import com.here.android.mpa.routing.RouteOptions.TimeType;
import com.here.components.data.LocationPlaceLink;
import com.here.components.routeplanner.R;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.transit.TransitLine;
import com.here.components.transit.TransitType;
import com.here.routeplanner.ManeuverItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The maneuver view's transit cards: the change card tells where to change, the line left and the
 * line taken next; a stopover gets the stopover card with its number.
 */
@RunWith(RobolectricTestRunner.class)
public class TransitChangeManeuverCardTest {
    @Test
    public void showsTheChangeStopAndBothLines() {
        // The change section has only an action and an arrival location. The lines it names come
        // from the sections before and after it.
        TransitRouteSection change = TransitRouteSection.getBuilder()
                .withTransitAction(TransitManeuverAction.CHANGE)
                .withArrivalLocation(place("North Gate"))
                .build();
        TransitRoute route = new TransitRoute.Builder(new TransitRoute(
                new RouteWaypointData(null, null), new RouteOptions(new Date(), TimeType.DEPARTURE)))
                .withSections(ImmutableList.of(ride("S7", "Harbour"), change,
                        TransitRouteSection.getBuilder().withTransitAction(TransitManeuverAction.TRANSIT)
                                .withTransitLine(line("U2", "Airport"))
                                .withDeparturePlatform("4").build()))
                .build();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TransitChangeManeuverCard card = (TransitChangeManeuverCard) LayoutInflater.from(activity)
                .inflate(R.layout.transit_change_maneuver_card, null);

        // Index 1 selects the change section within the route, whose neighbours are at 0 and 2.
        card.setData(new ManeuverItemData(activity, route, 1));

        assertEquals("Change at North Gate", card.changeAt.getText().toString());
        assertEquals("S7", card.changeFrom.getText().toString());
        // The direction shown is that of the next line, Airport, not the change stop and not the
        // previous line's Harbour.
        assertEquals("Airport", card.changeToDirection.getText().toString());
        // Only the following section sets a platform, and it is a departure platform, so the
        // arrival platform stays hidden.
        assertEquals(View.VISIBLE, card.departurePlatform.getVisibility());
        assertEquals(View.GONE, card.arrivalPlatform.getVisibility());
    }

    @Test
    public void stopoverGetsTheStopoverCard() {
        TransitRouteSection stopover = TransitRouteSection.getBuilder()
                .withTransitAction(TransitManeuverAction.STOPOVER)
                .withArrivalLocation(place("Market"))
                .build();
        TransitRoute route = new TransitRoute.Builder(new TransitRoute(
                new RouteWaypointData(null, null), new RouteOptions(new Date(), TimeType.DEPARTURE)))
                .withSections(ImmutableList.of(ride("S7", "Harbour"), stopover, ride("U2", "Airport")))
                .build();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouteManeuverCardAdapter adapter = new RouteManeuverCardAdapter(activity);
        adapter.setRoute(route);

        // Position 1 is the stopover, and the adapter picks the card class for it.
        View card = adapter.getView(1, null, null);

        assertEquals(TransitStopoverManeuverCard.class, card.getClass());
        // The only stopover on this route carries the number 1 in its icon text.
        assertEquals("1", ((android.widget.TextView) card.findViewById(R.id.iconText))
                .getText().toString());
    }

    /**
     * A TRANSIT section on a bus line with the given name and direction.
     */
    private static TransitRouteSection ride(String name, String direction) {
        return TransitRouteSection.getBuilder().withTransitAction(TransitManeuverAction.TRANSIT)
                .withTransitLine(line(name, direction)).build();
    }

    private static TransitLine line(String name, String direction) {
        TransitLine line = new TransitLine(TransitType.BUS);
        line.setName(name);
        line.setDirection(direction);
        return line;
    }

    /**
     * A place with only its name set, which the change card quotes in its Change at text.
     */
    private static LocationPlaceLink place(String name) {
        LocationPlaceLink place = new LocationPlaceLink();
        place.setName(name);
        return place;
    }
}
