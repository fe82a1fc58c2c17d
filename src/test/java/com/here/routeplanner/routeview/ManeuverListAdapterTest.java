/*
 * Checks that the maneuver adapter, given a three-waypoint test route, gives one row per route
 * maneuver. It checks that the first row shows a turn title and the distance text from the
 * adapter's own item data. It checks that the last row hides the distance and shows the arrival
 * time. An INITIALIZED AppInitManager is installed before the route is built and cleared after the
 * test.
 */
package com.here.routeplanner.routeview;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.AppInitManager;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.TestRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The route view's maneuver list: a row per maneuver, the turn with its distance, the arrival with its time. */
@RunWith(RobolectricTestRunner.class)
public class ManeuverListAdapterTest {
    @After
    public void tearDown() {
        // Clearing the shared singleton keeps the initialized instance from carrying over into
        // later tests in the same JVM.
        AppInitManager.setInstance(null);
    }

    @Test
    public void turnRowShowsDistanceAndArrivalRowShowsTime() {
        AppInitManager initialized = new AppInitManager();
        // The state is set before the instance is installed, so code run later in this test finds
        // it already initialized.
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        MpaRoute route = new MpaRoute(TestRoutes.calculate(new GeoCoordinate(52.52, 13.40),
                new GeoCoordinate(52.53, 13.40),
                new GeoCoordinate(52.53, 13.42)), "", null, null, null);
        ManeuverListAdapter adapter = new ManeuverListAdapter(RuntimeEnvironment.getApplication());
        adapter.setRoute(route);

        assertEquals(route.getManeuvers().size(), adapter.getCount());
        ManeuverListItemView turn = (ManeuverListItemView) adapter.getView(0, null, null);
        // The route goes north from 52.52 to 52.53 and then east from 13.40 to 13.42, so its first
        // maneuver is a right turn.
        assertEquals("Turn right", turn.titleText.getText().toString());
        assertEquals(View.VISIBLE, turn.distanceText.getVisibility());
        // The expected text is the adapter's own formatted distance, not a literal, so the check
        // holds whatever units the formatter picks.
        assertEquals(adapter.getManeuverItemData(0).getDistanceString(),
                turn.distanceText.getText().toString());
        ManeuverListItemView arrival =
                (ManeuverListItemView) adapter.getView(adapter.getCount() - 1, null, null);
        assertEquals(View.GONE, arrival.distanceText.getVisibility());
        assertEquals(View.VISIBLE, arrival.arrivalTimeText.getVisibility());
    }
}
