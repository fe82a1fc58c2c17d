/*
 * Sends a station search by name through the public transit executor to a local MockWebServer and
 * checks both directions. The canned JSON is parsed into a StationsRespone whose first station's
 * name and y value are read, and the name from the input is checked on the request the server got.
 * The server is shut down in finally.
 */
package com.here.components.publictransit.method;

import static org.junit.Assert.assertEquals;

import com.here.components.publictransit.executor.MethodExecutor;
import com.here.components.publictransit.input.StationSearchByNameInput;
import com.here.components.publictransit.model.Coordinate;
import com.here.components.publictransit.model.response.StationsRespone;
import com.here.components.publictransit.model.response.stations.Stn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stations found by name come back with their names and positions. */
@RunWith(RobolectricTestRunner.class)
public class StationSearchByNameMethodTest {

    @Test
    public void stationsOfTheResponseAreRead() throws Exception {
        MockWebServer server = new MockWebServer();
        // The nesting Res, then Stations, then Stn, is what getRes().m_stations.getStns() walks.
        // The one station has x 13.41 and y 52.52.
        server.enqueue(new MockResponse().setBody("{\"Res\":{\"Stations\":{\"Stn\":["
                + "{\"id\":\"402\",\"name\":\"Alexanderplatz\",\"x\":13.41,\"y\":52.52}]}}}"));
        server.start();
        try {
            StationSearchByNameMethod method = new StationSearchByNameMethod();
            // Only the name "Alex" is checked on the sent request; the coordinate is not asserted.
            method.setInput(new StationSearchByNameInput("Alex", new Coordinate(52.5, 13.4)));

            StationsRespone response = new MethodExecutor(server.url("/").toString(), "code", "id")
                    .executeSync(method);

            Stn station = response.getRes().m_stations.getStns().get(0);
            assertEquals("Alexanderplatz", station.m_name);
            // m_y carries the "y" value, 52.52, compared with delta 0.0 against the same literal
            // that was parsed.
            assertEquals(52.52, station.m_y, 0.0);
            // The request is taken after the call returns, so it is the one the search sent.
            assertEquals("Alex", server.takeRequest().getRequestUrl().queryParameter("name"));
        } finally {
            server.shutdown();
        }
    }
}
