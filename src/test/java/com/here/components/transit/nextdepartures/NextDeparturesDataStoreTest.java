/*
 * Runs NextDeparturesDataStore against a local MockWebServer. MethodExecutor is pointed at the
 * server, getDepartures sends one request, and the listener's onSuccess captures the parsed
 * answer. The test then checks both sides: the parsed response holds one departure entry, and the
 * recorded request carries the path, point, radius, station limit, mode and time. MethodExecutor
 * is a shared instance, so the finally block resets it along with shutting down the server.
 */
package com.here.components.transit.nextdepartures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.here.components.models.HereGeoCoordinate;
import com.here.components.restclient.common.model.response.error.Message;
import com.here.components.restclient.executor.ApiMethodListener;
import com.here.components.restclient.executor.MethodExecutor;
import com.here.components.restclient.smartmobility.model.response.MultiboardResponse;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The departures around a point are asked for with the store's limits and reach the listener. */
@RunWith(RobolectricTestRunner.class)
public class NextDeparturesDataStoreTest {

    @Test
    public void departuresRequestCarriesLimitsAndAnswerReachesListener() throws Exception {
        MockWebServer server = new MockWebServer();
        // The MultiNextDeparture array holds one empty object, so a correct parse yields a list of
        // size one.
        server.enqueue(new MockResponse().setBody(
                "{\"Res\":{\"MultiNextDepartures\":{\"MultiNextDeparture\":[{}]}}}"));
        server.start();
        try {
            // Every request the store makes now goes to the mock server's root URL.
            MethodExecutor.createInstance(server.url("/").toString(), "the-access");
            AtomicReference<MultiboardResponse> result = new AtomicReference<>();
            new NextDeparturesDataStore().getDepartures(new HereGeoCoordinate(52.5, 13.4, 0, true),
                    new Date(), new ApiMethodListener<MultiboardResponse>() {
                        @Override
                        public void onSuccess(MultiboardResponse response) {
                            result.set(response);
                        }

                        // The error callbacks do nothing, so on failure result stays null, the
                        // loop below runs to its limit and the size check throws a
                        // NullPointerException.
                        @Override
                        public void onApiException(Message error) {
                        }

                        @Override
                        public void onNetworkException(Throwable throwable) {
                        }
                    });
            // Waits at most 500 × 10 ms = 5 s. Idling the main looper each round runs callbacks
            // posted to the main thread, which would otherwise stay queued under Robolectric.
            for (int i = 0; i < 500 && result.get() == null; i++) {
                Thread.sleep(10);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(1, result.get().getRes().getMultiNextDepartures()
                    .getMultiNextDepartures().size());
            HttpUrl sent = server.takeRequest().getRequestUrl();
            assertEquals("/v1/multiboard/by_geocoord.json", sent.encodedPath());
            // The center is the latitude and longitude of the coordinate passed in, and the
            // altitude 0 does not appear in it.
            assertEquals("52.5,13.4", sent.queryParameter("center"));
            assertEquals("450", sent.queryParameter("radius"));
            assertEquals("10", sent.queryParameter("maxStn"));
            assertEquals("transit", sent.queryParameter("modes"));
            // The time comes from new Date() at run time, so only its shape is checked: date and
            // time to the second, with no zone suffix.
            assertTrue(sent.queryParameter("time").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
        } finally {
            MethodExecutor.reset();
            server.shutdown();
        }
    }
}
