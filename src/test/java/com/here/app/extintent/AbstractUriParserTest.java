/*
 * Exercises the static helpers of the URI parsers: query splitting and decoding, coordinate
 * parsing, and reading a location string into UriAttributes.
 */
package com.here.app.extintent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractUriParserTest {

    @Test
    public void queryKeepsWellFormedPairsWithLowerCasedKeys() {
        // Of the six pairs only Q and z survive. flag has no =, a= has an empty value, and x=1=2
        // has two = signs, so each of those is dropped. Keys are lower-cased, and the later z=2
        // replaces z=1.
        Map<String, String> params =
                AbstractUriParser.getQueryParameters("Q=pizza&flag&a=&x=1=2&z=1&z=2");
        assertEquals(2, params.size());
        assertEquals("pizza", params.get("q"));
        assertEquals("2", params.get("z"));
        // A plus sign decodes to a space, and an empty string gives null rather than an empty
        // string.
        assertEquals("a b", AbstractUriParser.decodeUriString("a+b"));
        assertNull(AbstractUriParser.decodeUriString(""));
    }

    @Test
    public void coordinatesParseWithOrWithoutAltitude() {
        GeoCoordinate flat = AbstractUriParser.parseGeoCoordinate("52.5,13.4");
        assertEquals(13.4, flat.getLongitude(), 1e-9);
        // A third number is read as the altitude. A single number, or a latitude that is not
        // numeric, gives null.
        assertEquals(34, AbstractUriParser.parseGeoCoordinate("52.5,13.4,34").getAltitude(), 1e-9);
        assertNull(AbstractUriParser.parseGeoCoordinate("52.5"));
        assertNull(AbstractUriParser.parseGeoCoordinate("north,13.4"));

        // an unreadable location leaves the one already set
        UriAttributes attributes = new UriAttributes();
        // Whitespace works as the separator here, because the location read from this string is
        // the one asserted after the second call.
        AbstractUriParser.parseLocationString("52.5   13.4", attributes);
        AbstractUriParser.parseLocationString("nowhere", attributes);
        assertEquals(52.5, attributes.getLocation().getLatitude(), 1e-9);
    }
}
