/*
 * Checks two mappings into the app's TransitType. parseTransport reads a Transport, parsed by the
 * raw Gson from service JSON, into a TransitLine. TransitTypeUtils.valueOf folds the map SDK's
 * transit types into the app's smaller set of types.
 */
package com.here.components.utils;

import static org.junit.Assert.assertEquals;

import com.here.components.restclient.common.model.response.common.Transport;
import com.here.components.transit.TransitLine;
import com.here.components.transit.TransitType;

import org.junit.Test;

/** A transport of the transit service read into a line: its mode code decides the line's type. */
public class TransitLineUtilsTest {

    private static TransitLine parse(String json) {
        // Goes from JSON text through Transport to TransitLine, the way a service answer would.
        return TransitLineUtils.parseTransport(GsonFactory.createRaw().fromJson(json, Transport.class));
    }

    @Test
    public void transportModeGivesTheLineType() {
        TransitLine line = parse("{\"name\":\"S1\",\"mode\":\"4\",\"dir\":\"Airport\"}");
        assertEquals(TransitType.CITY_TRAIN, line.getTransitType());
        assertEquals("S1", line.getName());
        assertEquals("Airport", line.getDirection());

        // Fields left out of the JSON stay unset, and only the mode decides the type.
        assertEquals(TransitType.RAPID_BUS, parse("{\"mode\":\"12\"}").getTransitType());
        // "transit" names no single type
        assertEquals(TransitType.UNKNOWN, parse("{\"mode\":\"101\"}").getTransitType());
        // With no mode at all the type is UNKNOWN, the same as for a code with no single type.
        assertEquals(TransitType.UNKNOWN, parse("{\"name\":\"X\"}").getTransitType());
    }

    @Test
    public void sdkTransitTypesCollapseToTheAppTypes() {
        // A tourist bus counts as a plain bus, an express bus counts as a rapid bus, and a taxi
        // service maps to no type.
        assertEquals(TransitType.BUS,
                TransitTypeUtils.valueOf(com.here.android.mpa.common.TransitType.BUS_TOURISTIC));
        assertEquals(TransitType.RAPID_BUS,
                TransitTypeUtils.valueOf(com.here.android.mpa.common.TransitType.BUS_EXPRESS));
        assertEquals(TransitType.UNKNOWN,
                TransitTypeUtils.valueOf(com.here.android.mpa.common.TransitType.ORDERED_SERVICES_OR_TAXI));
    }
}
