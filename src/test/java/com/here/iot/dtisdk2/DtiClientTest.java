/*
 * Runs a DtiClient against a MockWebServer whose dispatcher answers by request path. Token
 * verification returns 498 for the token "expired" and otherwise a station id with both endpoints
 * pointing back at the server. The other paths serve a session subscription, a slow server-sent
 * event stream carrying one encoded message, and ingestion, which is recorded. setUp builds the
 * client with fixed network and location providers, a comma-separated converter and a listener
 * that fills received, then sets a token. Each test connects and polls with runUntil, and tearDown
 * waits for DISCONNECTED before stopping the server.
 */
package com.here.iot.dtisdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.here.iot.dtisdk2.internal.MessageConverter;
import com.here.iot.dtisdk2.internal.ReceivedMessageImpl;
import com.here.iot.dtisdk2.internal.RequestError;
import com.here.iot.dtisdk2.internal.model.Response;
import com.here.iot.dtisdk2.toolbox.AuthorizationUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The client against a local server that plays the DTI backends: user verification, session,
 * event stream and message ingestion.
 */
@RunWith(RobolectricTestRunner.class)
public class DtiClientTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Filled on the server's dispatcher thread, so additions are synchronized; the test reads it
     * only after both submitted messages report DELIVERED.
     */
    private final List<RecordedRequest> ingested = new ArrayList<>();
    /**
     * Filled by the listener registered in setUp, once for each new message the client reports.
     */
    private final List<ReceivedMessage> received = new ArrayList<>();
    private DtiClient client;

    /** Wire format of this test: "stationId,sequenceNumber,causeCode". */
    private final MessageConverter converter = new MessageConverter() {
        @Override
        public ReceivedMessage convert(byte[] wireMessage) {
            // The fields are station, sequence and cause, but Id.create takes the sequence first:
            // "9,3,1" gives station 9, sequence 3 and cause 1, which the stream test asserts.
            // Input with fewer than three fields or non-numeric fields throws.
            String[] parts = new String(wireMessage, StandardCharsets.UTF_8).split(",");
            DtiLocation location = DtiLocation.builder().setLatitude(52.5).setLongitude(13.4).build();
            return ReceivedMessageImpl.builder()
                    .setId(ReceivedMessageImpl.Id.create(Long.parseLong(parts[1]), Long.parseLong(parts[0])))
                    .setCause(DtiCause.getCause(Integer.parseInt(parts[2]), 0))
                    .setEventLocation(location)
                    .setLocationHistory(new ArrayList<DtiLocation>())
                    .setDetectionTimeMs(System.currentTimeMillis())
                    .setReferenceTimeMs(System.currentTimeMillis())
                    .setValidityDurationMs(TimeUnit.MINUTES.toMillis(10))
                    .setConfidenceLevel(3)
                    .build();
        }

        @Override
        public byte[] convert(long stationId, long sequenceNumber, SubmittedMessage message) {
            // Station 7, sequence 1 and a cause of category 1 produce the body "7,1,1", the form
            // the ingestion test collects.
            return (stationId + "," + sequenceNumber + "," + message.cause().category().causeCode())
                    .getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public String getPath() {
            // The dispatcher expects ingestion requests under /sdip/1/ingest.
            return "ingest";
        }

        @Override
        public String getMediaType() {
            return "text/plain";
        }
    };

    @Before
    public void setUp() throws Exception {
        // NO_WRAP keeps the Base64 text on one line, so it fits inside the single data line of the
        // event JSON.
        final String event = Base64.encodeToString("9,3,1".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Both endpoints handed out by verification are this base URL, so session, stream
                // and ingestion traffic all come back to this dispatcher.
                String base = server.url("/").toString();
                if (path.startsWith("/api/verify/accessToken")
                        && request.getBody().clone().readUtf8().contains("\"token\":\"expired\"")) {
                    // The rejection test expects this 498 status to surface as
                    // ERROR_VERIFY_TOKEN_INVALID_OR_EXPIRED.
                    return new MockResponse().setResponseCode(498);
                } else if (path.startsWith("/api/verify/accessToken")) {
                    return new MockResponse().setBody("{\"stationId\":7,\"sessionEndpoint\":\"" + base
                            + "\",\"messageEndpoint\":\"" + base + "\"}");
                } else if (path.startsWith("/v2/control/subscription")) {
                    // The first array element becomes the session id, which the stream test checks
                    // as "session-1".
                    return new MockResponse().setBody("[\"session-1\"]");
                } else if (path.startsWith("/v2/locationcast/dataStream/listen")) {
                    // The stream stays open (slowly sent comments) until the client disconnects.
                    StringBuilder stream = new StringBuilder(": heartbeat,periodicity=30\n\nevent: DTI\n"
                            + "data: {\"layer\":\"DTI\",\"event\":\"" + event + "\",\"timestamp\":5}\n\n");
                    // The 2000 comment lines add about 4000 bytes; at 16 bytes per 100 ms the body
                    // takes roughly 25 seconds to send, which keeps the stream open for the whole
                    // test.
                    for (int i = 0; i < 2000; i++) {
                        stream.append(":\n");
                    }
                    return new MockResponse().setHeader("Content-Type", "text/event-stream")
                            .setBody(stream.toString()).throttleBody(16, 100, TimeUnit.MILLISECONDS);
                } else if (path.startsWith("/sdip/1/ingest")) {
                    synchronized (ingested) {
                        ingested.add(request);
                    }
                    return new MockResponse();
                }
                // Any other path gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();

        final DtiLocation here = DtiLocation.builder().setLatitude(52.5).setLongitude(13.4).build();
        client = DtiClient.builder()
                .setContext(RuntimeEnvironment.getApplication())
                .setConfiguration(Configuration.builder()
                        .setEndpoint(server.url("/").toString())
                        .setAppId("app").setAppCode("code").setClientId("client")
                        .setApplicationVersion("1").build())
                .setNetworkProvider(new NetworkProvider() {
                    // The network always reports connected and never calls listeners, so
                    // connectivity changes play no part in these tests.
                    @Override public void addListener(Listener listener) { }
                    @Override public void removeListener(Listener listener) { }
                    @Override public boolean isConnected() { return true; }
                })
                .setLocationProvider(new LocationProvider() {
                    @Override public void addListener(Listener listener) { }
                    @Override public void removeListener(Listener listener) { }
                    @Override public DtiLocation getLocation() { return here; }
                })
                .setMessageConverter(converter)
                .build();
        client.addReceivedMessageListener(new DtiClient.ReceivedMessageListener() {
            @Override public void onNewMessage(ReceivedMessage message) { received.add(message); }
            @Override public void onMessageUpdated(ReceivedMessage oldMessage, ReceivedMessage newMessage) { }
            @Override public void onMessageRemoved(ReceivedMessage message, boolean expired) { }
        });
        // The token "token" takes the successful verification branch, which yields station 7.
        client.setAuthenticationToken(new AuthenticationToken("user", "token"));
    }

    @After
    public void tearDown() throws Exception {
        client.disconnect();
        // Waiting for DISCONNECTED before shutdown lets the client close its stream while the
        // server is still up.
        runUntil(() -> client.getState() == DtiClient.ConnectionState.DISCONNECTED);
        server.shutdown();
    }

    private void runUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // After 30 seconds the loop gives up silently, and the assertions that follow report the
        // failure.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            // the looper's clock moves with real time, so scheduled retries run too
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            // The sleep lets the HTTP threads progress between looper turns.
            Thread.sleep(20);
        }
    }

    @Test
    public void connectsAndReceivesMessagesOfTheStream() throws Exception {
        client.connect();
        runUntil(() -> !received.isEmpty());

        assertEquals(1, received.size());
        assertEquals(9, received.get(0).id().stationId());
        assertEquals(3, received.get(0).id().sequenceNumber());
        assertEquals(1, received.get(0).cause().category().causeCode());
        assertEquals("session-1", client.getSessionId());
        // The first recorded request is verification, since connecting starts with it.
        RecordedRequest verify = server.takeRequest();
        assertEquals("/api/verify/accessToken", verify.getPath());
        assertEquals(true, verify.getBody().readUtf8().contains("\"token\":\"token\""));
    }

    @Test
    public void rejectedTokenFailsTheVerification() throws Exception {
        Response<UserInfo> response = AuthorizationUtil.verifyToken(client,
                new AuthenticationToken("user", "expired"), null);
        // runUntil is needed because verifyToken returns a Response future, not a result.
        runUntil(response::isDone);
        try {
            response.get();
            fail("expired token verified");
        } catch (ExecutionException e) {
            assertEquals(RequestError.Type.ERROR_VERIFY_TOKEN_INVALID_OR_EXPIRED,
                    ((RequestError) e.getCause()).getType());
        }
        Response<UserInfo> verified = AuthorizationUtil.verifyToken(client,
                new AuthenticationToken("user", "token"), null);
        runUntil(verified::isDone);
        // Station 7 comes from the successful verification body.
        assertEquals(7, verified.get().getStationId());
    }

    @Test
    public void submittedMessagesAreNumberedPerStation() throws Exception {
        // a message submitted before the connection waits for it
        SubmittedMessage first = client.submitMessage(DtiCause.getCause(1, 0));
        assertEquals(DtiClient.SubmittedMessageState.PENDING, client.getSubmittedMessageState(first));
        client.connect();
        // the connection's state is CONNECTED before its listener flushes the waiting message
        runUntil(() -> client.getSubmittedMessageState(first) != DtiClient.SubmittedMessageState.PENDING);
        SubmittedMessage second = client.submitMessage(DtiCause.getCause(2, 0));
        runUntil(() -> client.getSubmittedMessageState(first) == DtiClient.SubmittedMessageState.DELIVERED
                && client.getSubmittedMessageState(second) == DtiClient.SubmittedMessageState.DELIVERED);

        // The two requests may arrive in either order; each carries its own sequence number.
        java.util.Set<String> bodies = new java.util.TreeSet<>();
        for (RecordedRequest request : ingested) {
            bodies.add(request.getBody().readUtf8());
        }
        // Station 7 comes from verification; the sequence numbers 1 and 2 follow submission order,
        // and the causes are categories 1 and 2.
        assertEquals("[7,1,1, 7,2,2]", bodies.toString());
        // Ingestion requests carry the configured app id as a query parameter.
        assertNotNull(ingested.get(0).getRequestUrl().queryParameter("app_id"));
    }
}
