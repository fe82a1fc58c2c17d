/*
 * Feeds GeoCoordinateUtils text as a user might type it and checks the parsed coordinate, or null.
 * It also checks whether a string counts as a coordinate name.
 */
package com.here.components.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.here.android.mpa.common.GeoCoordinate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coordinates typed as text: degree notation (named groups), the decimal fallback, ranges. */
@RunWith(RobolectricTestRunner.class)
public class GeoCoordinateUtilsTest {

    @Test
    public void degreeNotationInBothFormsAndDecimalFallback() {
        // direction first, degrees, minutes and seconds
        GeoCoordinate berlin = GeoCoordinateUtils.parseLocation("N52\u00b031'12\" E13\u00b024'36\"");
        // 52 + 31/60 + 12/3600 = 52.52, and 13 + 24/60 + 36/3600 = 13.41.
        assertEquals(52.52, berlin.getLatitude(), 1e-9);
        assertEquals(13.41, berlin.getLongitude(), 1e-9);
        // direction last; S and W turn negative
        GeoCoordinate sydney = GeoCoordinateUtils.parseLocation("33\u00b052'S,151\u00b012'E");
        assertEquals(-(33 + 52 / 60.0), sydney.getLatitude(), 1e-9);
        // 151 + 12/60 = 151.2; here a comma separates the two halves.
        assertEquals(151.2, sydney.getLongitude(), 1e-9);
        // no degree notation: plain decimal pair
        GeoCoordinate decimal = GeoCoordinateUtils.parseLocation("52.5,-13.25");
        assertEquals(52.5, decimal.getLatitude(), 1e-9);
        assertEquals(-13.25, decimal.getLongitude(), 1e-9);
    }

    @Test
    public void outOfRangeOrUnreadableTextGivesNoCoordinate() {
        // 95 degrees north is beyond the 90-degree latitude limit, and the same limit rejects 91
        // in the plain decimal form.
        assertNull(GeoCoordinateUtils.parseLocation("N95\u00b0 E13\u00b0"));
        assertNull(GeoCoordinateUtils.parseLocation("91,13"));
        assertNull(GeoCoordinateUtils.parseLocation("Main Street 5"));
    }

    @Test
    public void onlyDecimalPairsWithDirectionsCountAsCoordinateNames() {
        // Spaces around the text are allowed, and the pair may sit inside other words.
        assertTrue(GeoCoordinateUtils.isGeoCoordinate(" N52.5, E13.4 "));
        assertTrue(GeoCoordinateUtils.isGeoCoordinate("Pin at N52.5 E13.4"));
        // Without N/E letters a decimal pair is not a coordinate name, although parseLocation
        // accepts it; null gives false instead of an exception.
        assertFalse(GeoCoordinateUtils.isGeoCoordinate("52.5,13.4"));
        assertFalse(GeoCoordinateUtils.isGeoCoordinate(null));
    }
}
