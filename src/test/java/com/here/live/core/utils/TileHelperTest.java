package com.here.live.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.here.live.core.data.Geolocation;

import java.util.Set;

import org.junit.Test;

public class TileHelperTest {

    @Test
    public void quadKeyFollowsTheTileOfThePosition() {
        // Level 2: 4 columns of 90 degrees and 2 rows; 10E,10N is in column 2, row 1.
        assertEquals("12", TileHelper.getQuadKey(new Geolocation(10, 10), 2));
        // Longitude 190 wraps round to -170, column 0.
        assertEquals(TileHelper.getQuadKey(new Geolocation(10, -170), 5),
                TileHelper.getQuadKey(new Geolocation(10, 190), 5));
        // Levels beyond the range are clamped.
        assertEquals(30, TileHelper.getQuadKey(new Geolocation(1, 1), 99).length());
    }

    @Test
    public void neighboursWrapAroundTheDateLine() {
        Set<String> keys = TileHelper.getNeighbourKeys(TileHelper.tileXYToQuadKey(0, 4, 4));
        assertEquals(9, keys.size());
        assertTrue(keys.contains(TileHelper.tileXYToQuadKey(15, 4, 4)));
        assertTrue(TileHelper.getNeighbourKeys("").contains(""));
    }
}
