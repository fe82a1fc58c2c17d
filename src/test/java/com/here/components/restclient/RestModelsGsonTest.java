/*
 * Checks the REST clients' Gson in both directions without Android. A routes JSON is parsed with
 * GsonFactory.createRaw into connections, fares and guidance, and a Mode is written with
 * GsonFactory.createGson.
 */
package com.here.components.restclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.here.components.restclient.common.model.input.Mode;
import com.here.components.restclient.common.model.input.ModeType;
import com.here.components.restclient.common.model.response.common.Connection;
import com.here.components.restclient.common.model.response.common.Fare;
import com.here.components.restclient.common.model.response.common.FareType;
import com.here.components.restclient.smartmobility.model.response.RoutesResponse;
import com.here.components.utils.GsonFactory;

import java.util.List;

import org.junit.Test;

/** The REST clients' Gson: a routes response read into its models, a request mode written. */
public class RestModelsGsonTest {

    @Test
    public void routesResponseReadsConnectionsAndFareRates() {
        // One connection "R0" has one Fares entry holding two Fare objects, "hourly" and "weekly",
        // and Guidance has an empty maneuver list.
        String json = "{\"Res\":{\"Connections\":{\"Connection\":[{\"id\":\"R0\",\"Tariff\":"
                + "{\"Fares\":[{\"Fare\":[{\"type\":\"hourly\"},{\"type\":\"weekly\"}]}]}}]},"
                + "\"Guidance\":{\"Maneuvers\":[]}}}";

        RoutesResponse response = GsonFactory.createRaw().fromJson(json, RoutesResponse.class);

        // getConnections is called twice: first for the Connections wrapper, then for its list.
        Connection connection = response.getRes().getConnections().getConnections().get(0);
        assertEquals("R0", connection.m_id);
        List<Fare> fares = connection.getTariff().getFares().get(0).getFares();
        assertEquals(FareType.HOURLY, fares.get(0).getType());
        // The enum constant gives back the JSON text it maps to, "hourly".
        assertEquals("hourly", fares.get(0).getType().getSerializedName());
        // a rate the app doesn't know reads as no rate
        assertNull(fares.get(1).getType());
        // An empty Maneuvers array reads as a list of size 0.
        assertEquals(0, response.getRes().getGuidance().getManeuvers().size());
    }

    @Test
    public void requestModeIsWrittenInTheServiceForm() {
        // An enabled flag of false is written as the number 0.
        Mode mode = new Mode(ModeType.CAR_SHARE, false);
        mode.setAdditionalData("operators", "car2go,drivenow");

        String json = GsonFactory.createGson().toJson(mode);

        // Exact string equality pins the key order (mode, enabled, then the extra key) and the
        // lack of spaces. The comma-separated operators string is written as a two-element array.
        assertEquals("{\"mode\":\"car_share\",\"enabled\":0,\"operators\":[\"car2go\",\"drivenow\"]}", json);
    }
}
