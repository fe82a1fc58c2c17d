/*
 * Feeds the segment summary adapter an unordered map holding a long highway segment and a 3.5
 * tollroad segment. It then checks that the tollroad row comes first with its distance raised to
 * 10.0, and that the view built at row 1 carries the highway type.
 */
package com.here.routeplanner.routeview;

import static org.junit.Assert.assertEquals;

import com.here.components.core.AppInitManager;
import com.here.components.routing.SegmentType;
import com.here.routeplanner.DisplayMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The route's segment summary: rows in segment type order, short segments shown at the minimum length. */
@RunWith(RobolectricTestRunner.class)
public class RouteSegmentSummaryViewAdapterTest {
    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
    }

    @Test
    public void rowsFollowSegmentTypeOrderAndShortSegmentsGetTheMinimum() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        RouteSegmentSummaryViewAdapter adapter = new RouteSegmentSummaryViewAdapter(
                RuntimeEnvironment.getApplication(), DisplayMode.IN_PALM);
        Map<SegmentType, Double> segments = new HashMap<>();
        // A HashMap keeps no order, so the row order asserted below comes from the adapter and not
        // from the order of the puts.
        segments.put(SegmentType.HIGHWAY, 2500.0);
        segments.put(SegmentType.TOLLROAD, 3.5);
        adapter.setData(segments);

        assertEquals(2, adapter.getCount());
        assertEquals(SegmentType.TOLLROAD, adapter.getItem(0).segmentType);
        // The 3.5 put in comes out as 10.0, the minimum length; the delta of 0.0 demands that
        // exact value.
        assertEquals(10.0, adapter.getItem(0).distance, 0.0);
        RouteSegmentSummaryItem row = (RouteSegmentSummaryItem) adapter.getView(1, null, null);
        assertEquals(SegmentType.HIGHWAY, row.getSegmentType());
    }
}
