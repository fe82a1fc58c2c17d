/*
 * Converts a three-waypoint car route to a route card model and expects a header, no footer and
 * one maneuver entry per route maneuver. It then puts the header and maneuvers into a
 * RouteCardManeuverList laid out in a 1000 by 4000 activity. Clicking the first child of the row
 * at position 2 must report maneuver index 1 to the listener. This is because the header holds row
 * 0 and shifts every maneuver row down by one.
 */
package com.here.routeplanner.routeview.inpalm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.AppInitManager;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.TestRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The overview's route card page: a car route gets a header above its maneuvers; a tap names the maneuver, not the row. */
@RunWith(RobolectricTestRunner.class)
public class RouteCardManeuverListTest {
    @After
    public void tearDown() {
        // Clears the INITIALIZED singleton so it does not carry into other tests.
        AppInitManager.setInstance(null);
    }

    @Test
    public void carCardHasHeaderAndTapReportsManeuverIndex() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        MpaRoute route = new MpaRoute(TestRoutes.calculate(new GeoCoordinate(52.52, 13.40),
                new GeoCoordinate(52.53, 13.40),
                new GeoCoordinate(52.53, 13.42)), "", null, null, null);
        android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);

        RouteCardModel model = new RouteCardModelConverter(activity).convert(route);
        assertNotNull(model.getHeaderView());
        assertNull(model.getFooterView());
        assertEquals(route.getManeuvers().size(), model.getManeuvers().size());

        RouteCardManeuverList list = new RouteCardManeuverList(activity, null);
        // The list needs a parent and a fixed size so the layout pass below creates rows as
        // children, which getChildAt(2) relies on.
        activity.setContentView(list, new ViewGroup.LayoutParams(1000, 4000));
        List<Integer> selected = new ArrayList<>();
        // Static setters take the list as their first argument; selected::add records each
        // reported index in the order it arrives.
        RouteCardManeuverList.setOnItemSelectedListener(list, selected::add);
        RouteCardManeuverList.setManeuvers(list, model.getHeaderView(), model.getManeuvers(),
                model.getFooterView());
        // An explicit measure and layout makes the list create and place its child rows without a
        // real window frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);

        // One extra adapter item for the header, and none for the footer, which is null.
        assertEquals(model.getManeuvers().size() + 1, list.getAdapter().getItemCount());
        // Row 2 is the second maneuver: the header takes row 0.
        ((ViewGroup) list.getChildAt(2)).getChildAt(0).performClick();
        assertEquals(1, (int) selected.get(0));
    }
}
