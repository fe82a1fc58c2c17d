package com.here.routeplanner.routeview;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.Router;
import com.here.android.mpa.routing.RoutingError;
import com.here.components.core.AppInitManager;
import com.here.components.routing.MpaRoute;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The route view's maneuver list: a row per maneuver, the turn with its distance, the arrival with its time. */
@RunWith(RobolectricTestRunner.class)
public class ManeuverListAdapterTest {
    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
    }

    @Test
    public void turnRowShowsDistanceAndArrivalRowShowsTime() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        List<RouteResult> results = new ArrayList<>();
        new CoreRouter().calculateRoute(new RoutePlan()
                        .addWaypoint(new RouteWaypoint(new GeoCoordinate(52.52, 13.40)))
                        .addWaypoint(new RouteWaypoint(new GeoCoordinate(52.53, 13.40)))
                        .addWaypoint(new RouteWaypoint(new GeoCoordinate(52.53, 13.42))),
                new Router.Listener<List<RouteResult>, RoutingError>() {
                    @Override
                    public void onProgress(int percent) {
                    }

                    @Override
                    public void onCalculateRouteFinished(List<RouteResult> r, RoutingError e) {
                        results.addAll(r);
                    }
                });
        ShadowLooper.idleMainLooper();
        MpaRoute route = new MpaRoute(results.get(0).getRoute(), "", null, null, null);
        ManeuverListAdapter adapter = new ManeuverListAdapter(RuntimeEnvironment.getApplication());
        adapter.setRoute(route);

        assertEquals(route.getManeuvers().size(), adapter.getCount());
        ManeuverListItemView turn = (ManeuverListItemView) adapter.getView(0, null, null);
        assertEquals("Turn right", turn.titleText.getText().toString());
        assertEquals(View.VISIBLE, turn.distanceText.getVisibility());
        assertEquals(adapter.getManeuverItemData(0).getDistanceString(),
                turn.distanceText.getText().toString());
        ManeuverListItemView arrival =
                (ManeuverListItemView) adapter.getView(adapter.getCount() - 1, null, null);
        assertEquals(View.GONE, arrival.distanceText.getVisibility());
        assertEquals(View.VISIBLE, arrival.arrivalTimeText.getVisibility());
    }
}
