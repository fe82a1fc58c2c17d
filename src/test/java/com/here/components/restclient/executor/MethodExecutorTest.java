/*
 * Runs the smart mobility routes method through the MethodExecutor singleton against a local
 * MockWebServer. It runs once synchronously to check the POST it sends and the reply it parses,
 * and twice asynchronously to check which listener callback an XML reply and a refused connection
 * reach. setUp starts the server and then creates the executor with the server's URL and an access
 * string; tearDown resets the singleton and shuts the server down. The async helper keeps idling
 * the main looper so callbacks posted there can run.
 */
package com.here.components.restclient.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.here.components.restclient.common.model.input.Coordinate;
import com.here.components.restclient.common.model.input.ModeType;
import com.here.components.restclient.common.model.response.error.Message;
import com.here.components.restclient.smartmobility.input.RoutesInput;
import com.here.components.restclient.smartmobility.method.RoutesMethod;
import com.here.components.restclient.smartmobility.model.response.RoutesResponse;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A routes request through the executor against a local server, and its error path. */
@RunWith(RobolectricTestRunner.class)
public class MethodExecutorTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server.
     */
    private final MockWebServer m_server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        m_server.start();
        // The executor's base URL is the started server's root. "the-access" comes back as the
        // access_id query parameter.
        MethodExecutor.createInstance(m_server.url("/").toString(), "the-access");
    }

    @After
    public void tearDown() throws Exception {
        // Resetting clears the singleton so the next test's createInstance starts from nothing.
        MethodExecutor.reset();
        m_server.shutdown();
    }

    private static RoutesMethod routesMethod() {
        // The input has departure 52.5,13.4, arrival 52.6,13.5 and time Date(0), with bus enabled
        // and subway disabled. The first test looks for the departure and the modes in the request
        // body.
        RoutesMethod method = new RoutesMethod();
        method.setInput(new RoutesInput(new Coordinate(52.5, 13.4), new Coordinate(52.6, 13.5),
                new Date(0)).setModes(Arrays.asList(ModeType.BUS.enabled(),
                new com.here.components.restclient.common.model.input.Mode(ModeType.SUBWAY, false))));
        return method;
    }

    /**
     * Runs routesMethod() asynchronously and returns what its listener got: the response, the
     * API error or the throwable.
     */
    private static Object executeUntilAnswered() throws InterruptedException {
        // An AtomicReference carries the outcome between the callback and the polling loop below.
        // Each callback overwrites it, and any non-null value ends the loop.
        AtomicReference<Object> outcome = new AtomicReference<>();
        RoutesMethod method = routesMethod();
        method.setListener(new ApiMethodListener<RoutesResponse>() {
            @Override
            public void onSuccess(RoutesResponse response) {
                outcome.set(response);
            }

            @Override
            public void onApiException(Message error) {
                outcome.set(error);
            }

            @Override
            public void onNetworkException(Throwable throwable) {
                outcome.set(throwable);
            }
        });

        // execute does not wait for the reply; the outcome arrives only through the listener.
        MethodExecutor.getInstance().execute(method);
        // Up to 500 rounds of a 10 ms sleep, about 5 seconds, each idling the main looper so
        // queued callbacks run. If nothing arrives, the helper returns null and the instanceof
        // assertions fail.
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        return outcome.get();
    }

    @Test
    public void routeRequestPostsInputAndParsesConnections() throws Exception {
        m_server.enqueue(new MockResponse().setBody(
                "{\"Res\":{\"Connections\":{\"Connection\":[{\"id\":\"R0\",\"transfers\":2}]}}}"));

        // executeSync blocks until the reply is parsed into a RoutesResponse.
        RoutesResponse response = MethodExecutor.getInstance().executeSync(routesMethod());

        assertEquals("R0", response.getRes().getConnections().getConnections().get(0).getId());
        // takeRequest returns the request sent by the call above.
        RecordedRequest request = m_server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The access string travels as a query parameter even though the method is POST.
        assertEquals("the-access", request.getRequestUrl().queryParameter("access_id"));
        assertEquals("/v1/route.json", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        // The body is checked with contains, so other fields and their order don't matter; the
        // body is passed as the failure message. The departure is written as a single "lat,lon"
        // string.
        assertTrue(body, body.contains("\"dep\":\"52.5,13.4\""));
        // Both mode forms serialize alike: BUS.enabled() as enabled 1 and the explicit Mode with
        // false as enabled 0, kept in list order.
        assertTrue(body, body.contains("\"modes\":[{\"mode\":\"bus\",\"enabled\":1},"
                + "{\"mode\":\"subway\",\"enabled\":0}]"));
    }

    @Test
    public void xmlAnswerReachesListenerAsApiError() throws Exception {
        // An XML content type with the body "<Res/>" is expected to reach onApiException, not
        // onSuccess.
        m_server.enqueue(new MockResponse().setHeader("Content-Type", "application/xml")
                .setBody("<Res/>"));
        Object outcome = executeUntilAnswered();

        assertTrue(String.valueOf(outcome), outcome instanceof Message);
    }

    @Test
    public void refusedConnectionReachesListenerAsNetworkError() throws Exception {
        // With the server shut down before the call, the connection is refused and is expected to
        // reach onNetworkException as an IOException. tearDown shuts the server down again.
        m_server.shutdown();
        Object outcome = executeUntilAnswered();

        assertTrue(String.valueOf(outcome), outcome instanceof IOException);
    }
}
