/*
 * Computes a real route between three coordinates, wraps it in MpaRoute and hands it to an
 * inflated RouteManeuverView. It then reads the view's card adapter and compares the card count
 * with the maneuvers, and the text of the first and last cards with the adapter's own item data.
 * The AppInitManager singleton is replaced by an initialized instance for the test and cleared
 * afterwards.
 */
package com.here.routeplanner.routemaneuverview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.AppInitManager;
import com.here.components.routeplanner.R;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.TestRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The maneuver view: a card per maneuver, the turn with its distance, the arrival with its time. */
@RunWith(RobolectricTestRunner.class)
public class RouteManeuverViewTest {
    @After
    public void tearDown() {
        // Resetting the singleton to null keeps the initialized instance from leaking into other
        // tests run in the same process.
        AppInitManager.setInstance(null);
    }

    @Test
    public void cardsShowTheTurnAndTheArrival() {
        // The initialized manager is installed before the activity and the view are created.
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        // Heading north from the start and then east makes the first maneuver a right turn, which
        // is the title checked below.
        MpaRoute route = new MpaRoute(TestRoutes.calculate(new GeoCoordinate(52.52, 13.40),
                new GeoCoordinate(52.53, 13.40),
                new GeoCoordinate(52.53, 13.42)), "", null, null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouteManeuverView view = (RouteManeuverView) LayoutInflater.from(activity)
                .inflate(R.layout.route_maneuver_view, null);
        view.setRoute(route);

        RouteManeuverCardAdapter adapter = view.m_cardAdapter;
        assertEquals(route.getManeuvers().size(), adapter.getCount());
        RouteManeuverCard turn = (RouteManeuverCard) adapter.getView(0, null, view.m_cardListView);
        assertEquals("Turn right", turn.title.getText().toString());
        // The expected strings come from the adapter's item data, so the test checks that the
        // cards show them without fixing their wording.
        assertEquals(adapter.getManeuverItemData(0).getDistanceString(),
                turn.distanceText.getText().toString());
        RouteManeuverCard arrival = (RouteManeuverCard) adapter.getView(
                adapter.getCount() - 1, null, view.m_cardListView);
        // The last card shows the relative arrival time in its distance text, worked out against
        // RouteTimeProvider's current time.
        assertEquals(adapter.getManeuverItemData(adapter.getCount() - 1)
                        .getRelativeArrivalTimeString(com.here.routeplanner.RouteTimeProvider.getTime()),
                arrival.distanceText.getText().toString());
        assertEquals(View.VISIBLE, arrival.distanceText.getVisibility());
    }
}
