/*
 * Drives GuidanceStateOperation with three test parts: a SapService whose watch always reports as
 * connected, a provider that logs its start and stop calls and returns m_state, and a sink that
 * collects pushed JSON. The accessor hands the provider over at once and keeps the registered
 * state listener in m_listener. The first test sends watch requests through handle and checks the
 * provider calls and the replies. The second fires listener events and checks what is pushed.
 */
package com.here.components.sap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuidanceStateOperationTest {
    /**
     * Provider calls as text in order, for example "start 42" then "stop".
     */
    private final List<String> m_calls = new ArrayList<>();
    /**
     * Messages the operation pushes by itself, separate from the replies passed to handle's
     * callback.
     */
    private final List<JSONObject> m_pushed = new ArrayList<>();
    private GuidanceState m_state = GuidanceState.RUNNING;
    /**
     * Set when the operation registers with the accessor. The second test calls into it, so
     * operation() must run first.
     */
    private GuidanceStateListener m_listener;

    private final GuidanceStateProvider m_provider = new GuidanceStateProvider() {
        @Override
        public void addStateListener(@NonNull GuidanceStateListener listener) {
        }

        @NonNull
        @Override
        public GuidanceState getState() {
            return m_state;
        }

        @Override
        public void removeStateListener(@NonNull GuidanceStateListener listener) {
        }

        @Override
        public void start(int routeHashcode) {
            m_calls.add("start " + routeHashcode);
        }

        @Override
        public void stop() {
            m_calls.add("stop");
        }
    };

    private GuidanceStateOperation operation() {
        // isDeviceConnected is forced to true, so the operation sees a watch without any accessory
        // link.
        SapService watchConnected = new SapService("sap", 104) {
            @Override
            public synchronized boolean isDeviceConnected() {
                return true;
            }
        };
        return new GuidanceStateOperation(watchConnected, new GuidanceStateAccessor() {
            @Override
            public void addGuidanceStateListener(@NonNull GuidanceStateListener listener) {
                m_listener = listener;
            }

            @Override
            public void getProviderAsync(@NonNull ProviderInitializationListener listener) {
                // The provider is handed over synchronously, so it is ready before the first
                // handle call.
                listener.onInitialized(m_provider);
            }

            @Override
            public void removeGuidanceStateListener(@NonNull GuidanceStateListener listener) {
            }
        }, m_pushed::add);
    }

    private static int resultCode(JSONObject result) throws Exception {
        return result.getInt(ServiceCommand.RESULT_CODE_KEY);
    }

    @Test
    public void watchRequestsStartAndStopGuidanceAndAStartWithoutARouteIsAnError() throws Exception {
        GuidanceStateOperation operation = operation();
        List<JSONObject> answers = new ArrayList<>();

        // State 2 with a route hashcode starts guidance with that hash, and state 5 stops it.
        // Neither request produces a reply.
        operation.handle(new JSONObject("{\"params\":{\"state\":2,\"route\":{\"hashcode\":42}}}"),
                answers::add);
        operation.handle(new JSONObject("{\"params\":{\"state\":5}}"), answers::add);
        assertEquals(List.of("start 42", "stop"), m_calls);
        assertTrue(answers.isEmpty());

        // State 2 without a route is answered with the ERROR result code, and start is not called
        // again.
        operation.handle(new JSONObject("{\"params\":{\"state\":2}}"), answers::add);
        assertEquals(ServiceCommandResultCode.ERROR.getCode(), resultCode(answers.get(0)));
        // A request with no params succeeds and returns the provider's current state, RUNNING,
        // under the data key.
        operation.handle(new JSONObject("{}"), answers::add);
        assertEquals(ServiceCommandResultCode.SUCCESS.getCode(), resultCode(answers.get(1)));
        assertEquals(GuidanceState.RUNNING.getValue(), answers.get(1)
                .getJSONObject(ServiceCommand.RESULT_DATA_KEY).getInt(GuidanceStateCommand.STATE_KEY));
    }

    @Test
    public void stateChangesArePushedToTheWatchExceptIdle() throws Exception {
        operation();

        // IDLE is not pushed. PAUSED is pushed with its state value, and onError is pushed as an
        // ERROR result, which makes two messages.
        m_listener.onStateChanged(GuidanceState.IDLE);
        m_listener.onStateChanged(GuidanceState.PAUSED);
        m_listener.onError();

        assertEquals(2, m_pushed.size());
        assertEquals(GuidanceState.PAUSED.getValue(), m_pushed.get(0)
                .getJSONObject(ServiceCommand.RESULT_DATA_KEY).getInt(GuidanceStateCommand.STATE_KEY));
        assertEquals(ServiceCommandResultCode.ERROR.getCode(), resultCode(m_pushed.get(1)));
    }
}
