/*
 * Sets up RouteTabPageAdapter with the consolidated, drive and walk tabs, reports a car routing
 * failure, and reads each tab's model state from the adapter's m_tabModels map. The tabs go into a
 * TreeSet, so they are held in RouteTab's natural order, not in the order listed.
 */
package com.here.routeplanner.routeresults;

import static org.junit.Assert.assertEquals;

import com.here.android.mpa.routing.RoutingError;
import com.here.components.routing.RoutingException;
import com.here.components.routing.TransportMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

/** The route tabs: a failure lands on its mode's tab; the consolidated tab shows errors only without routes. */
@RunWith(RobolectricTestRunner.class)
public class RouteTabPageAdapterTest {
    @Test
    public void failuresReachTheirModesTabAndTheConsolidatedTabWithoutRoutes() {
        RouteTabPageAdapter adapter = new RouteTabPageAdapter(RuntimeEnvironment.getApplication());
        adapter.setTabs(new TreeSet<>(Arrays.asList(RouteTab.CONSOLIDATED, RouteTab.DRIVE, RouteTab.WALK)));
        RoutingException error = new RoutingException(RoutingError.NO_END_POINT);

        // A CAR failure marks the DRIVE tab only. WALK has not been reported and stays
        // CALCULATING.
        adapter.routingFailed(TransportMode.CAR, error);
        assertEquals(RouteTabPageModel.RouteCalculationState.ERROR, adapter.m_tabModels.get(RouteTab.DRIVE).getState());
        assertEquals(RouteTabPageModel.RouteCalculationState.CALCULATING, adapter.m_tabModels.get(RouteTab.WALK).getState());

        // With no routes given to the consolidated tab, completing with one error puts it in
        // ERROR.
        adapter.notifyConsolidatedOnCompletion(Collections.singletonList(error));
        assertEquals(RouteTabPageModel.RouteCalculationState.ERROR,
                adapter.m_tabModels.get(RouteTab.CONSOLIDATED).getState());
    }
}
