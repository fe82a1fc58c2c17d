package com.here.routeplanner.routemaneuverview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.Router;
import com.here.android.mpa.routing.RoutingError;
import com.here.components.core.AppInitManager;
import com.here.components.routeplanner.R;
import com.here.components.routing.MpaRoute;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The maneuver view: a card per maneuver, the turn with its distance, the arrival with its time. */
@RunWith(RobolectricTestRunner.class)
public class RouteManeuverViewTest {
    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
    }

    @Test
    public void cardsShowTheTurnAndTheArrival() {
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouteManeuverView view = (RouteManeuverView) LayoutInflater.from(activity)
                .inflate(R.layout.route_maneuver_view, null);
        view.setRoute(route);

        RouteManeuverCardAdapter adapter = view.m_cardAdapter;
        assertEquals(route.getManeuvers().size(), adapter.getCount());
        RouteManeuverCard turn = (RouteManeuverCard) adapter.getView(0, null, view.m_cardListView);
        assertEquals("Turn right", turn.title.getText().toString());
        assertEquals(adapter.getManeuverItemData(0).getDistanceString(),
                turn.distanceText.getText().toString());
        RouteManeuverCard arrival = (RouteManeuverCard) adapter.getView(
                adapter.getCount() - 1, null, view.m_cardListView);
        assertEquals(adapter.getManeuverItemData(adapter.getCount() - 1)
                        .getRelativeArrivalTimeString(com.here.routeplanner.RouteTimeProvider.getTime()),
                arrival.distanceText.getText().toString());
        assertEquals(View.VISIBLE, arrival.distanceText.getVisibility());
    }
}
