package com.here.app.states.guidance;

import static org.junit.Assert.assertEquals;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RouteResult;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.RouteOptions.RoutingOptions;
import com.here.components.routing.RouteStorage;
import com.here.components.routing.TestRoutes;
import com.here.guidance.drive.guidance.EditRouteIntent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.EnumSet;
import java.util.HashMap;

/**
 * What the route editor reads from its EditRouteIntent (the state itself needs the map canvas):
 * the route by its id, and the avoid options (of the RoutingOptions type it casts them to) that it
 * stores when editing is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class HereEditRouteStateTest {
    @After
    public void tearDown() {
        RouteStorage.reset();
    }

    @Test
    public void editIntentCarriesTheRouteIdAndTheAvoidOptionsTheEditorStores() {
        MpaRoute route = new MpaRoute(TestRoutes.calculate(new GeoCoordinate(52.52, 13.40),
                new GeoCoordinate(52.53, 13.41)), "", new HashMap<>(), null,
                EnumSet.noneOf(RouteResult.ViolatedOption.class));
        EditRouteIntent intent = new EditRouteIntent(route);

        assertEquals(route, RouteStorage.INSTANCE.getRouteForId(
                intent.getIntExtra("com.here.intent.extra.ROUTE_ID", 0)));
        @SuppressWarnings("unchecked")
        EnumSet<RoutingOptions> avoids = (EnumSet<RoutingOptions>)
                intent.getSerializableExtra("com.here.intent.extra.ROUTING_OPTIONS");
        assertEquals(RoutingOptions.fromRouteOptions(route.getRouteOptions()), avoids);
    }
}
