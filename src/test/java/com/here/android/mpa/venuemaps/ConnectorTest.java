/*
 * Venue connectors are tested with hand-made nodes that carry only a floor and an id, and the
 * centroid helper is tested on a square.
 */
package com.here.android.mpa.venuemaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.here.android.mpa.common.GeoCoordinate;

import org.junit.Test;

import java.util.Arrays;

public class ConnectorTest {
    /**
     * The node's id is derived from its floor, so floor 1 gives "floor1". It overrides
     * package-private methods, so the test lives in the Connector's package.
     */
    private static Connector.Node node(int floor) {
        return new Connector.Node() {
            @Override
            int getFloor() {
                return floor;
            }

            @Override
            String getId() {
                return "floor" + floor;
            }
        };
    }

    @Test
    public void connectorLeadsToTheNodeOnTheOtherFloor() {
        Connector.Node ground = node(0);
        Connector.Node first = node(1);
        Connector stairs = new Connector("stairs", ground, first);

        // Given the floor of one end, this returns the node on the opposite end. A floor that
        // neither end has gives null and index -1.
        assertSame(first, stairs.getOtherLevelNode(0));
        assertSame(ground, stairs.getOtherLevelNode(1));
        assertNull(stairs.getOtherLevelNode(2));
        assertEquals(-1, stairs.getOtherLevelIndex(2));
        // Equality must not depend on the order in which the two ends are given.
        assertEquals(stairs, new Connector("stairs", first, ground));
    }

    @Test
    public void centroidOfAClosedSquareIsItsMiddle() {
        // The ring repeats its first corner to close a square spanning 0 to 2 on both axes, so the
        // expected centroid is (1, 1).
        GeoCoordinate centroid = MapUtils.computeCentroid(Arrays.asList(new GeoCoordinate(0, 0),
                new GeoCoordinate(0, 2), new GeoCoordinate(2, 2), new GeoCoordinate(2, 0), new GeoCoordinate(0, 0)));

        assertEquals(1, centroid.getLatitude(), 1e-9);
        assertEquals(1, centroid.getLongitude(), 1e-9);
    }
}
