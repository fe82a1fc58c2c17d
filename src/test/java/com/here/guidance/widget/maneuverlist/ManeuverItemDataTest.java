/*
 * Checks ManeuverItemData rows built from a route calculated through three points. The row for
 * maneuver 0 gets the start icon. The row for the last maneuver gets the destination icon, a
 * drawable, the arrival instruction and the distance it was given, 1000. A row built with a null
 * route and maneuver, the footer, has no instruction and an icon id of 0. The expected ids and
 * text come from ManeuverResources, so the test does not hard-code resource values.
 */
package com.here.guidance.widget.maneuverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.AppInitManager;
import com.here.components.routing.ManeuverResources;
import com.here.components.routing.MpaManeuver;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.TestRoutes;
import com.here.guidance.managers.GuidanceLifecycleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Maneuver list rows: start icon first, destination icon last, the footer row has no maneuver. */
@RunWith(RobolectricTestRunner.class)
public class ManeuverItemDataTest {
    @After
    public void tearDown() {
        GuidanceLifecycleManager.INSTANCE.destroy();
        AppInitManager.setInstance(null);
    }

    @Test
    public void routeManeuversBecomeRows() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        Application context = RuntimeEnvironment.getApplication();
        com.here.android.mpa.routing.Route calculated = TestRoutes.calculate(
                new GeoCoordinate(52.52, 13.40), new GeoCoordinate(52.53, 13.40),
                new GeoCoordinate(52.53, 13.42));
        GuidanceLifecycleManager.INSTANCE.create(context);
        // The route is wrapped with null extras; only the calculated native route matters for the
        // rows.
        MpaRoute route = new MpaRoute(calculated, "", null, null, null);
        List<com.here.android.mpa.routing.Maneuver> maneuvers = route.getNativeRoute().getManeuvers();
        ManeuverResources resources = new ManeuverResources(context);
        // The index of the final maneuver: with four maneuvers, last is 3.
        int last = maneuvers.size() - 1;

        ManeuverItemData first = new ManeuverItemData(context, route,
                new MpaManeuver(maneuvers.get(0)), 0, 0, 0);
        // The arrival row gets last as both of its index arguments, and getDistance must return
        // the 1000 given here.
        ManeuverItemData arrival = new ManeuverItemData(context, route,
                new MpaManeuver(maneuvers.get(last)), last, last, 1000);
        assertEquals(resources.getStartIconId(), first.getIconResourceId());
        assertEquals(resources.getDestinationIconId(), arrival.getIconResourceId());
        assertNotNull(arrival.getIconDrawable());
        assertEquals(resources.getArrivedAtDestinationInstruction(), arrival.getInstruction());
        assertEquals(1000, arrival.getDistance());

        // The footer row has no route or maneuver, so it must fall back to no instruction and icon
        // 0 rather than read from them.
        ManeuverItemData footer = new ManeuverItemData(context, null, null, 0, 0, 0);
        assertNull(footer.getInstruction());
        assertEquals(0, footer.getIconResourceId());
    }
}
