/*
 * Sends maneuver commands through ManeuverOperation while guidance reports RUNNING and collects
 * every outgoing message. A repeat of the same maneuver id without a road name is sent again as
 * the last full message for that id. A new id is sent as given. A simulated peer connection
 * resends the latest message.
 */
package com.here.components.sap;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManeuverOperationTest {
    /**
     * Every message the operation sends, in order.
     */
    private final List<JSONObject> m_sent = new ArrayList<>();

    /**
     * Builds a NORMAL maneuver with the given id. The next road name is set only when road is not
     * null.
     */
    private static ManeuverCommand maneuver(int id, String road) {
        ManeuverData data = new ManeuverData();
        data.setId(id);
        data.setType(ManeuverType.NORMAL);
        if (road != null) {
            data.setNextRoadName(road);
        }
        ManeuverCommand command = new ManeuverCommand();
        command.setManeuver(data);
        return command;
    }

    /**
     * optString returns an empty string when the road key is absent, so a missing name fails the
     * match rather than throwing.
     */
    private static String road(JSONObject sent) throws Exception {
        return sent.getJSONObject(ServiceCommand.RESULT_DATA_KEY)
                .getJSONObject(ManeuverCommand.MANEUVER_KEY).optString(ManeuverData.NEXT_ROAD_NAME_KEY);
    }

    @Test
    public void anEmptyUpdateOfTheSameManeuverResendsTheLastFullOneAndAReconnectResendsTheLast()
            throws Exception {
        // The provider always reports RUNNING and ignores start and stop.
        GuidanceStateProvider running = new GuidanceStateProvider() {
            @Override
            public void addStateListener(@NonNull GuidanceStateListener listener) {
            }

            @NonNull
            @Override
            public GuidanceState getState() {
                return GuidanceState.RUNNING;
            }

            @Override
            public void removeStateListener(@NonNull GuidanceStateListener listener) {
            }

            @Override
            public void start(int routeHashcode) {
            }

            @Override
            public void stop() {
            }
        };
        // The accessor delivers the provider at once. Outgoing messages go to m_sent through the
        // third argument.
        ManeuverOperation operation = new ManeuverOperation(new SapService("sap", 104),
                new GuidanceStateAccessor() {
                    @Override
                    public void addGuidanceStateListener(@NonNull GuidanceStateListener listener) {
                    }

                    @Override
                    public void getProviderAsync(@NonNull ProviderInitializationListener listener) {
                        listener.onInitialized(running);
                    }

                    @Override
                    public void removeGuidanceStateListener(@NonNull GuidanceStateListener listener) {
                    }
                }, m_sent::add);

        // Id 7 with a road goes out as is.
        operation.send(maneuver(7, "Main Street"));
        // The same id 7 arrives with no road, so the earlier full message is sent again. That is
        // why message 1 also says "Main Street".
        operation.send(maneuver(7, null));
        // Id 8 is a new maneuver and is sent as given.
        operation.send(maneuver(8, null));
        // The connection listener is called directly with null arguments. Reconnecting resends the
        // latest message, so the fourth equals the third as JSON text.
        operation.m_connectionListener.onPeerConnected(null, null);

        assertEquals(4, m_sent.size());
        assertEquals("Main Street", road(m_sent.get(0)));
        assertEquals("Main Street", road(m_sent.get(1)));
        assertEquals(8, m_sent.get(2).getJSONObject(ServiceCommand.RESULT_DATA_KEY)
                .getJSONObject(ManeuverCommand.MANEUVER_KEY).getInt(ManeuverData.ID_KEY));
        assertEquals(m_sent.get(2).toString(), m_sent.get(3).toString());
    }
}
