/*
 * Sends GetRoutes commands to the watch route operation as JSON with a command name and params,
 * then waits for the answer through a reply callback. One test asks for a walking route between
 * two positions and expects a success code with at least one route. The other test leaves out the
 * start and expects the error code.
 */
package com.here.app.companion.gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.here.components.core.AppInitManager;
import com.here.components.navigation.NavigationLicenseResolver;
import com.here.components.sap.AnalyticsPeerConnectionListener;
import com.here.components.sap.GetRoutesCommand;
import com.here.components.sap.ServiceCommand;
import com.here.components.sap.ServiceCommandResultCode;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The watch asks the phone for routes between two places. */
@RunWith(RobolectricTestRunner.class)
public class HereGetRoutesOperationTest {
    /**
     * Answers passed to the reply callback are collected here, and ask returns the first one.
     */
    private final List<JSONObject> m_answers = new ArrayList<>();
    private HereGetRoutesOperation m_operation;

    @Before
    public void setUp() {
        // Marks the shared init manager as initialized before the operation is built.
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        Context context = RuntimeEnvironment.getApplication();
        // The first lambda returns null for every place it is given.
        m_operation = new HereGetRoutesOperation(context, place -> null,
                new NavigationLicenseResolver(context), new AnalyticsPeerConnectionListener());
    }

    /**
     * Wraps params in a GetRoutes command, passes m_answers::add as the reply callback, then
     * polls. Each round runs queued main-looper tasks and waits 10 ms of real time, for up to 500
     * rounds (about 5 s) or until an answer arrives.
     */
    private JSONObject ask(String params) throws Exception {
        m_operation.handle(new JSONObject("{\"command\":\"GetRoutes\",\"params\":" + params + "}"),
                m_answers::add);
        for (int i = 0; i < 500 && m_answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If no answer arrived within the loop, get(0) throws IndexOutOfBoundsException and the
        // test fails.
        return m_answers.get(0);
    }

    @Test
    public void aWalkingRouteIsAnsweredWithItsData() throws Exception {
        JSONObject answer = ask("{\"start\":{\"position\":[52.52,13.40]},"
                + "\"destination\":{\"position\":[52.50,13.45]},\"modes\":[2]}");

        assertEquals(ServiceCommandResultCode.SUCCESS.getCode(),
                answer.getInt(ServiceCommand.RESULT_CODE_KEY));
        // ROUTES_KEY sits inside the result data object, not at the top level of the answer.
        assertTrue(answer.getJSONObject(ServiceCommand.RESULT_DATA_KEY)
                .getJSONArray(GetRoutesCommand.ROUTES_KEY).length() > 0);
    }

    @Test
    public void aRequestWithoutAStartIsAnError() throws Exception {
        // The request has a destination and modes but no start.
        JSONObject answer = ask("{\"destination\":{\"position\":[52.50,13.45]},\"modes\":[2]}");

        assertEquals(ServiceCommandResultCode.ERROR.getCode(),
                answer.getInt(ServiceCommand.RESULT_CODE_KEY));
    }
}
