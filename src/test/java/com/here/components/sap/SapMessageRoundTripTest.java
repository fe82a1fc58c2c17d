/*
 * Runs watch requests from raw bytes to bytes sent on the socket. A SapService gets a context and
 * a socket whose secureSend records "channel text". ServiceProfileJsonMessageHandler dispatches
 * each message by command name to the registered operation. Replies are produced on the service's
 * thread pool, so the pool is drained before checking. The second test checks that a gear
 * connection's polling executor ends on disconnect and that polling restarts after the next
 * resolve. Shared static state is reset after each test.
 */
package com.here.components.sap;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.here.components.core.AppInitManager;
import com.here.routeplanner.routeview.RouteViewStateGearConnection;
import com.samsung.android.sdk.accessory.SASocket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A request from the watch goes through the message handler to its operation and back. */
@RunWith(RobolectricTestRunner.class)
public class SapMessageRoundTripTest {
    /**
     * Clears the static service state and the shared AppInitManager so no later test inherits
     * them.
     */
    @After
    public void tearDown() {
        SapService.reset();
        AppInitManager.setInstance(null);
    }

    @Test
    public void versionRequestIsAnsweredAndAnUnknownCommandIsEchoedAsNotSupported()
            throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An init manager already marked INITIALIZED is installed as the shared instance before
        // any message is handled.
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        SapService.setIsServiceSupported(true);
        SapService service = new SapService("sap", 104);
        service.setContext(context);
        List<String> sent = new ArrayList<>();
        // Nothing is sent to a device. Each reply becomes a string such as "104 {...}".
        service.setConnectionHandler(new SASocket("watch") {
            @Override
            public void secureSend(int channelId, byte[] data) {
                sent.add(channelId + " " + new String(data, UTF_8));
            }

            @Override
            public void onError(int channelId, String errorMessage, int errorCode) {
            }

            @Override
            public void onReceive(int channelId, byte[] data) {
            }

            @Override
            protected void onServiceConnectionLost(int reason) {
            }
        });
        ServiceProfileJsonMessageHandler handler = new ServiceProfileJsonMessageHandler(service);
        // Only Version is registered, so "Unknown" has no operation.
        handler.addOperation("Version", new VersionOperation(context, () -> true));

        // The watch reports version 2.1 and tos 2.
        handler.onMessageReceived(104,
                "{\"command\":\"Version\",\"params\":{\"version\":\"2.1\",\"tos\":2}}".getBytes(UTF_8));
        // The unregistered command is answered with NOT_SUPPORTED, and its name is echoed back.
        handler.onMessageReceived(104, "{\"command\":\"Unknown\"}".getBytes(UTF_8));
        // Text that is not JSON gets no reply, so two messages are sent in all.
        handler.onMessageReceived(104, "not json".getBytes(UTF_8));
        // Shutting the pool down and awaiting termination lets every queued reply finish before
        // the asserts read sent.
        service.m_threadPool.shutdown();
        service.m_threadPool.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals(2, sent.size());
        // substring(4) drops the "104 " prefix: three digits of channel id and a space.
        JSONObject version = new JSONObject(sent.get(0).substring(4));
        assertEquals("Version", version.getString(ServiceCommand.COMMAND_NAME_KEY));
        assertEquals(ServiceCommandResultCode.SUCCESS.getCode(),
                version.getInt(ServiceCommand.RESULT_CODE_KEY));
        // The phone answers with its own version, 1.0, not the 2.1 it was sent. The tos value of 2
        // is returned as received.
        assertEquals("1.0", version.getJSONObject(ServiceCommand.RESULT_DATA_KEY).getString("version"));
        assertEquals(2, version.getJSONObject(ServiceCommand.RESULT_DATA_KEY).getInt("tos"));
        JSONObject unknown = new JSONObject(sent.get(1).substring(4));
        assertEquals("Unknown", unknown.getString(ServiceCommand.COMMAND_NAME_KEY));
        assertEquals(ServiceCommandResultCode.NOT_SUPPORTED.getCode(),
                unknown.getInt(ServiceCommand.RESULT_CODE_KEY));
    }

    @Test
    public void pollingForAWatchEndsItsThreadWhenTheConnectionStopsAndPollsAgainLater()
            throws Exception {
        SapService.setIsServiceSupported(true);
        BaseGearConnection connection = new RouteViewStateGearConnection(null, null);
        // Resolving the companion starts polling. Its executor is captured before disconnect
        // replaces or clears it.
        connection.m_companionListener.onResolved(null, null);
        ScheduledExecutorService polling = connection.m_scheduledExecutorService;
        connection.disconnect();
        // Disconnect must shut the old executor down, so it terminates within one second.
        assertTrue(polling.awaitTermination(1, TimeUnit.SECONDS));

        // Resolving again after disconnect starts a new round of polling.
        connection.m_companionListener.onResolved(null, null);
        assertTrue(connection.m_isPolling);
        // Disconnecting again stops the polling that was just started.
        connection.disconnect();
    }
}
