/*
 * Inflates the large in-palm waypoint chooser under the app theme and gives it a listener that
 * records remove and add events as strings. It feeds the chooser three waypoints and lays it out
 * 480 pixels wide. The waypoint list must then hold three child views. Clicking the remove control
 * of the child at index 1, then the add button, must record exactly "removed 1" followed by "add".
 */
package com.here.routeplanner.waypoints;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.routeplanner.R;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The in-palm waypoint chooser lists the route's waypoints; a stopover's remove button and the add
 * button report to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class WaypointChooserViewTest {
    @Test
    public void listsWaypointsAndReportsRemoveAndAdd() {
        // The layout is inflated through a theme wrapper so that theme attributes used in it
        // resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Here);
        WaypointChooserView chooser = (WaypointChooserView) LayoutInflater.from(context)
                .inflate(R.layout.inpalm_waypoint_chooser_large, null);
        List<String> events = new ArrayList<>();
        chooser.setListener(new WaypointListView.WaypointListener() {
            public void onWaypointRemoved(int position) { events.add("removed " + position); }
            // Moves and selections are not recorded, so the event list holds only what the test
            // clicks.
            public void onWaypointMoved(int oldPosition, int newPosition) { }
            public void onAddWaypointClicked() { events.add("add"); }
            public void onWaypointSelected(int position) { }
        });
        // Three waypoints put one between start and end, at index 1, and that is the one whose
        // remove button is clicked below.
        chooser.onChanged(new RouteWaypointData(Arrays.asList(
                new RouteWaypoint(new GeoCoordinate(52.52, 13.40), null),
                new RouteWaypoint(new GeoCoordinate(52.51, 13.42), null),
                new RouteWaypoint(new GeoCoordinate(52.50, 13.45), null))), false);
        // The AT_MOST height lets the chooser size itself up to 800; the layout has to run before
        // the list has child views to count and click.
        chooser.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        chooser.layout(0, 0, 480, 800);
        WaypointListView list = chooser.findViewById(R.id.waypointList);
        assertEquals(3, list.getChildCount());
        ((WaypointView) list.getChildAt(1)).getRemoveView().performClick();
        chooser.findViewById(R.id.addWaypointButton).performClick();
        assertEquals(Arrays.asList("removed 1", "add"), events);
    }
}
