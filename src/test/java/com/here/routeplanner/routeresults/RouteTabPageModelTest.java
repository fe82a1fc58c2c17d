/*
 * Plain JUnit test, without Robolectric, of RouteTabPageModel's state rules. A mode tab, created
 * with a transport mode, completes on any route list, even an empty one, while the consolidated
 * tab, created with null, keeps calculating. A set of errors ends refreshing, and an empty set is
 * ignored.
 */
package com.here.routeplanner.routeresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.here.android.mpa.routing.RoutingError;
import com.here.components.routing.Route;
import com.here.components.routing.RoutingException;
import com.here.components.routing.TransportMode;

import org.junit.Test;

import java.util.Collections;

/** A route tab's model: routes complete a mode's tab but not the consolidated one; errors only from a non-empty set. */
public class RouteTabPageModelTest {
    @Test
    public void routesCompleteOnlyModeTabsAndEmptyErrorsAreIgnored() {
        RouteTabPageModel drive = new RouteTabPageModel(TransportMode.CAR);
        RouteTabPageModel consolidated = new RouteTabPageModel(null);
        drive.setRoutes(Collections.<Route>emptyList());
        consolidated.setRoutes(Collections.<Route>emptyList());
        assertEquals(RouteTabPageModel.RouteCalculationState.COMPLETED, drive.getState());
        assertEquals(RouteTabPageModel.RouteCalculationState.CALCULATING, consolidated.getState());

        // Refreshing is switched on first so that the later check can show a real error turning it
        // off.
        drive.setRefreshing(true);
        // An empty error list leaves COMPLETED in place and changes nothing.
        drive.setErrors(Collections.<RoutingException>emptyList());
        assertEquals(RouteTabPageModel.RouteCalculationState.COMPLETED, drive.getState());

        drive.setErrors(Collections.singletonList(new RoutingException(RoutingError.NO_END_POINT)));
        assertEquals(RouteTabPageModel.RouteCalculationState.ERROR, drive.getState());
        assertEquals(1, drive.getErrors().size());
        assertFalse(drive.isRefreshing());
    }
}
