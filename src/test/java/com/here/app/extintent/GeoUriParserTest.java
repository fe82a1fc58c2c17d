/*
 * Parses three geo URIs: a plain point with a zoom level, a 0,0 point whose query holds
 * coordinates with a title in parentheses, and a 0,0 point whose query is free text.
 */
package com.here.app.extintent;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeoUriParserTest {
    @Test
    public void aGeoUriGivesItsPointZoomAndTheTitledPointOfItsQuery() {
        GeoUriParser parser = new GeoUriParser();

        UriAttributes plain = parser.parse(Uri.parse("geo:48.1,11.5?z=12"));
        assertEquals(48.1, plain.getLocation().getLatitude(), 1e-9);
        assertEquals(11.5, plain.getLocation().getLongitude(), 1e-9);
        assertEquals(12.0, plain.getZoomLevel(), 1e-9);

        // The coordinates in the query replace the 0,0 point, and the text in parentheses becomes
        // the title.
        UriAttributes titled = parser.parse(Uri.parse("geo:0,0?q=52.5,13.4(Gate)"));
        assertEquals(52.5, titled.getLocation().getLatitude(), 1e-9);
        assertEquals("Gate", titled.getTitle());

        // Plus signs in the query decode to spaces in the search text.
        assertEquals("pizza near me",
                parser.parse(Uri.parse("geo:0,0?q=pizza+near+me")).getSearchQuery());
    }
}
