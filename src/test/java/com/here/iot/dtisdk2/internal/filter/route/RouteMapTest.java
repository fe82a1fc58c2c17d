/*
 * Checks that RouteMap reports a position as segment index plus the fraction along that segment,
 * and a negative value when the point is farther than the filter range from the route or the route
 * has no segment.
 */
package com.here.iot.dtisdk2.internal.filter.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.here.iot.dtisdk2.internal.Platform;
import com.here.iot.dtisdk2.toolbox.filter.RoutePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteMapTest {

    @Test
    public void positionIsSegmentIndexPlusFractionWithinTheFilterRange() {
        // north along 13.4 E, then east along 52.52 N
        RoutePath route = new RoutePath().add(52.50, 13.40).add(52.51, 13.40).add(52.52, 13.40)
                .add(52.52, 13.43);
        // The third argument is the filter range in metres.
        RouteMap map = new RouteMap(route, Platform.Real.getInstance(), 200f);

        assertEquals(0.5f, map.getClosestRoutePosition(52.505, 13.4005), 0.01f);
        // 52.5125 N is a quarter of the way along the second segment (52.51 to 52.52 N), giving 1
        // + 0.25.
        assertEquals(1.25f, map.getClosestRoutePosition(52.5125, 13.3995), 0.01f);
        // 13.415 E is halfway along the eastward third segment (13.40 to 13.43 E), giving 2 + 0.5.
        assertEquals(2.5f, map.getClosestRoutePosition(52.5205, 13.415), 0.01f);
        // about 700 m off the route
        assertTrue(map.getClosestRoutePosition(52.505, 13.41) < 0);
    }

    @Test
    public void routeOfOnePointHasNoPositions() {
        RouteMap map = new RouteMap(new RoutePath().add(52.5, 13.4), Platform.Real.getInstance(), 200f);
        // A single point forms no segment, so no position exists.
        assertTrue(map.getClosestRoutePosition(52.5, 13.4) < 0);
    }
}
