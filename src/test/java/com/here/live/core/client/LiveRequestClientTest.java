/*
 * Tests LiveRequestClient and LiveResponseParser against a MockWebServer. Before each test, the
 * shared LiveConfig gets a config provider that points scheme, host and port at the local server
 * and supplies the app id. After each test, the default provider is restored. The client posts
 * sensor data, and its callback receives the raw response text, or null on a server error. The
 * tests poll the main looper until that callback runs, then parse the text separately.
 */
package com.here.live.core.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.here.live.core.data.LiveResponse;
import com.here.live.core.data.SensorDataBuilder;
import com.here.live.core.settings.DefaultConfigProvider;
import com.here.live.core.settings.LiveConfig;
import com.here.live.core.state.LiveCoreState;
import com.here.live.core.utils.LiveResponseParser;
import com.here.live.core.utils.http.LiveAsyncHttpClient;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Asking the Live backend for items: a local server stands in for it. */
@RunWith(RobolectricTestRunner.class)
public class LiveRequestClientTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointConfigAtLocalServer() throws Exception {
        server.start();
        // LiveConfig is a shared instance, so this override stays in effect until stop() restores
        // the default.
        LiveConfig.getInstance().setConfigProvider(new DefaultConfigProvider() {
            @Override
            public String getLiveBackendScheme() {
                return "http";
            }

            @Override
            public String getLiveBackendHost() {
                return server.getHostName();
            }

            @Override
            public int getLiveBackendPort() {
                return server.getPort();
            }

            @Override
            public String getLiveAppId() {
                return "id1";
            }
        });
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        // Restoring the default keeps later tests from reaching a server that has already shut
        // down.
        LiveConfig.getInstance().setConfigProvider(new DefaultConfigProvider());
    }

    @Test
    public void requestPostsSensorDataAndHandsOnTheParsedItems() throws Exception {
        // The server answers the one expected request with a single place item and meta code 200.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"items\":[{\"name\":\"Cafe\","
                + "\"type\":\"place\",\"hash\":\"h1\",\"position\":{\"latitude\":52.5,\"longitude\":13.4}}]},"
                + "\"meta\":{\"code\":200}}"));
        // A one-element array lets the callback lambda store the response.
        final String[] received = new String[1];
        LiveRequestClient client = new LiveRequestClient(
                LiveCoreState.getInstance(RuntimeEnvironment.getApplication()),
                new LiveAsyncHttpClient(RuntimeEnvironment.getApplication()));

        // The exclusion list ["weather"] is expected to appear as exclude=weather in the query.
        client.requestUpdate(new SensorDataBuilder().build(), Arrays.asList("weather"), null,
                response -> received[0] = response);

        // takeRequest blocks until the client's request reaches the server.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertTrue(request.getPath(), request.getPath().contains("exclude=weather"));
        assertTrue(request.getPath(), request.getPath().contains("app_id=id1"));
        // The loop polls for up to 500 × 10 ms = 5 s, idling the main looper each time so a
        // callback posted there can run.
        for (int i = 0; i < 500 && received[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LiveResponse response = new LiveResponseParser(RuntimeEnvironment.getApplication())
                .parseResponse(received[0]);
        assertEquals(1, response.response.items.size());
        assertEquals("Cafe", response.response.items.get(0).name);
        assertEquals(52.5, response.response.items.get(0).position.latitude, 0.0);
    }

    @Test
    public void serverErrorEndsAsAResponseWithException() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        final boolean[] done = new boolean[1];
        // The "unset" value tells a callback that delivered null apart from one that never ran;
        // done marks the call itself.
        final String[] received = {"unset"};
        new LiveRequestClient(LiveCoreState.getInstance(RuntimeEnvironment.getApplication()),
                new LiveAsyncHttpClient(RuntimeEnvironment.getApplication()))
                .requestUpdate(new SensorDataBuilder().build(), null, null, response -> {
                    received[0] = response;
                    done[0] = true;
                });
        server.takeRequest();
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A 500 status reaches the callback as a null response.
        assertEquals(null, received[0]);
        // Parsing null yields the shared WITH_EXCEPTION response.
        assertEquals(LiveResponse.WITH_EXCEPTION,
                new LiveResponseParser(RuntimeEnvironment.getApplication()).parseResponse(null));
    }

    @Test
    public void aNumberThatIsNoNumberTakesItsDefault() {
        // The first score is a non-numeric string and the second is an object.
        LiveResponse response = new LiveResponseParser(RuntimeEnvironment.getApplication())
                .parseResponse("{\"response\":{\"items\":[{\"name\":\"Cafe\",\"type\":\"place\","
                        + "\"hash\":\"h1\",\"relevance\":{\"score\":\"n/a\"}},{\"name\":\"Bar\","
                        + "\"type\":\"place\",\"hash\":\"h2\",\"relevance\":{\"score\":{}}}]},"
                        + "\"meta\":{\"code\":200}}");
        assertEquals(2, response.response.items.size());
        // Both unreadable scores fall back to 0.0, and both items are still kept.
        assertEquals(0.0, response.response.items.get(0).relevance.score, 0.0);
        assertEquals(0.0, response.response.items.get(1).relevance.score, 0.0);
    }
}
