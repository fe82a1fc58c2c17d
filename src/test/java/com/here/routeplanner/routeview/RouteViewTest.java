/*
 * Inflates the in-palm and in-car route view layouts into a Robolectric activity, hands each a
 * DisplayableRouteStorage, and checks the cards its adapter builds. The first test stores two
 * drive routes with the second active. It expects two cards, the one at index 1 bound to that
 * route and showing its long-format duration. The second test checks the same for a single route
 * in the in-car view. Each test installs an INITIALIZED AppInitManager before building routes, and
 * the teardown clears it.
 */
package com.here.routeplanner.routeview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.AppInitManager;
import com.here.components.routeplanner.R;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.Route;
import com.here.components.routing.TestRoutes;
import com.here.components.units.DurationFormatType;
import com.here.components.units.UnitValueFormatter;
import com.here.routeplanner.DisplayableRouteStorage;
import com.here.routeplanner.routeview.incar.InCarRouteCard;
import com.here.routeplanner.routeview.incar.InCarRouteView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The route view: one in-palm card per route of the active route's mode, with its duration; the
 * in-car preview shows in-car cards with the routing options.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteViewTest {
    @After
    public void tearDown() {
        // Resets the shared singleton so the next test does not start with this one's initialized
        // instance.
        AppInitManager.setInstance(null);
    }

    @Test
    public void showsACardPerDriveRoute() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        // The two routes end at different points, so the route on each card can be matched to one
        // of them.
        Route first = new MpaRoute(TestRoutes.calculate(new GeoCoordinate(52.52, 13.40),
                new GeoCoordinate(52.53, 13.42)), "", null, null, null);
        Route second = new MpaRoute(TestRoutes.calculate(new GeoCoordinate(52.52, 13.40),
                new GeoCoordinate(52.55, 13.45)), "", null, null, null);
        DisplayableRouteStorage storage = new DisplayableRouteStorage();
        storage.addRoutes(Arrays.asList(first, second));
        // The active route is picked from the storage's own list; index 1 is the second route
        // added.
        storage.setActiveRoute(storage.getAllDisplayableRoutes().get(1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with a null parent, so no container's layout params apply; only the view's
        // adapter is exercised below.
        RouteView view = (RouteView) LayoutInflater.from(activity).inflate(R.layout.route_view, null);

        view.setRoutes(storage);

        assertEquals(2, view.m_routeCardAdapter.getCount());
        // The list is passed as parent so the card is built as it would be for that list; the cast
        // throws if the adapter returns another card type.
        InPalmRouteCard card = (InPalmRouteCard) view.m_routeCardAdapter.getView(1, null,
                view.m_routeList);
        assertEquals(second, card.getRoute());
        // The expected text comes from the same formatter with the LONG type, so it matches
        // whatever locale Robolectric runs with.
        assertEquals(UnitValueFormatter.formatDuration(activity,
                        second.getDurationInMilliSeconds(), DurationFormatType.LONG),
                card.m_duration.getText().toString());
    }

    @Test
    public void inCarPreviewShowsInCarCards() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        Route route = new MpaRoute(TestRoutes.calculate(new GeoCoordinate(52.52, 13.40),
                new GeoCoordinate(52.53, 13.42)), "", null, null, null);
        DisplayableRouteStorage storage = new DisplayableRouteStorage();
        storage.addRoutes(Arrays.asList(route));
        storage.setActiveRoute(storage.getAllDisplayableRoutes().get(0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The in-car layout must inflate to an InCarRouteView, and its adapter must build
        // InCarRouteCard rows, as the cast below requires.
        InCarRouteView view = (InCarRouteView) LayoutInflater.from(activity)
                .inflate(R.layout.incar_route_view, null);

        view.setRoutes(storage);

        InCarRouteCard card = (InCarRouteCard) view.m_routeCardAdapter.getView(0, null,
                view.m_routeList);
        assertEquals(route, card.getRoute());
        assertEquals(UnitValueFormatter.formatDuration(activity,
                        route.getDurationInMilliSeconds(), DurationFormatType.LONG),
                card.m_duration.getText().toString());
    }
}
