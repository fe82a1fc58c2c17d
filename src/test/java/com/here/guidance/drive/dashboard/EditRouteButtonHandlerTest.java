/*
 * Checks that the dashboard's edit-route handler hands the guided route to the editor only when
 * the guidance manager has a destination. The test builds a plain activity, makes the background
 * guidance service unbindable, creates the lifecycle manager with that activity and sets a
 * calculated route on its guidance manager. A first click with no destination starts nothing.
 * After a destination is set, a second click starts an edit-route activity for result, and the
 * route id in its extras resolves through RouteStorage to the same route object. tearDown clears
 * the lifecycle manager, the route storage and the init singleton, since all three are shared
 * across tests.
 */
package com.here.guidance.drive.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.view.View;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RouteResult;
import com.here.components.core.AppInitManager;
import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.RouteStorage;
import com.here.components.routing.TestRoutes;
import com.here.guidance.background.BackgroundGuidanceService;
import com.here.guidance.drive.guidance.EditRouteIntent;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.EnumSet;
import java.util.HashMap;

/** Editing the route from the dashboard: the route under guidance goes to the editor by its id. */
@RunWith(RobolectricTestRunner.class)
public class EditRouteButtonHandlerTest {
    @After
    public void tearDown() {
        GuidanceLifecycleManager.INSTANCE.destroy();
        // The handler registers the route in RouteStorage, so the storage is reset to keep that id
        // from leaking into other tests.
        RouteStorage.reset();
        AppInitManager.setInstance(null);
    }

    @Test
    public void routeUnderGuidanceIsHandedToTheEditorOnlyWithADestination() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The background guidance service isn't bound in this test.
        shadowOf(activity.getApplication()).declareComponentUnbindable(
                new ComponentName(activity, BackgroundGuidanceService.class));
        // The lifecycle manager is created with this activity, and the guidance manager read next
        // comes from it.
        GuidanceLifecycleManager.INSTANCE.create(activity);
        GuidanceManager manager = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        MpaRoute route = new MpaRoute(TestRoutes.calculate(new GeoCoordinate(52.52, 13.40),
                new GeoCoordinate(52.53, 13.41)), "", new HashMap<>(), null,
                EnumSet.noneOf(RouteResult.ViolatedOption.class));
        manager.m_route = route;
        EditRouteButtonHandler handler = new EditRouteButtonHandler(activity);
        ShadowActivity shadow = shadowOf(activity);

        handler.onClick(new View(activity));
        // With m_destination unset the click must start nothing, even though a route is present.
        assertNull(shadow.getNextStartedActivityForResult());

        // An empty LocationPlaceLink is enough here; the test shows only that having a destination
        // at all is what the handler checks.
        manager.m_destination = new LocationPlaceLink();
        handler.onClick(new View(activity));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(257, started.requestCode);
        assertEquals(EditRouteIntent.ACTION_EDIT_ROUTE, started.intent.getAction());
        // If the extra is missing, 0 comes back. The lookup below then only passes if the handler
        // stored the route in RouteStorage under the id it put in the intent.
        int id = started.intent.getIntExtra(EditRouteIntent.EXTRA_ROUTE_ID, 0);
        assertEquals(route, RouteStorage.INSTANCE.getRouteForId(id));
    }
}
