/*
 * Checks that TransitRouteSectionFactory.createFallbackGeometry builds the geometry from two
 * places when its first argument is null. The result must be exactly the start position followed
 * by the arrival position.
 */
package com.here.components.routing;

import static org.junit.Assert.assertEquals;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A section without stops is drawn from where it starts to where it arrives. */
@RunWith(RobolectricTestRunner.class)
public class TransitRouteSectionFactoryTest {

    /**
     * Builds a place that has nothing but a position.
     */
    private static LocationPlaceLink place(double latitude, double longitude) {
        LocationPlaceLink place = new LocationPlaceLink();
        place.setPosition(new GeoCoordinate(latitude, longitude));
        return place;
    }

    @Test
    public void fallbackGeometryRunsFromStartToArrival() {
        LocationPlaceLink start = place(52.52, 13.40);
        LocationPlaceLink arrival = place(52.53, 13.42);

        // List.equals checks both the count and the order, so the result must be exactly start
        // then arrival.
        assertEquals(Arrays.asList(start.getPosition(), arrival.getPosition()),
                TransitRouteSectionFactory.createFallbackGeometry(null, start, arrival));
    }
}
