/*
 * Tests the large waypoint chooser in the top bar through TopBarWaypointChooserController. Each
 * test puts a TopBarView into a real activity's layout and runs performInit. It then feeds
 * waypoints in through onChanged before working with the from and to search fields. The first test
 * checks that swap reverses the waypoints and reports the new list, and that clear empties only
 * the focused row. The second test checks that, with three waypoints, the to row edits the last
 * one and leaves the stop in between untouched. Setup prepares the application context, analytics
 * and init state before each test.
 */
package com.here.experience.topbar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.core.AppInitManager;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.StatefulActivityTest;
import com.here.components.utils.ApplicationContextProvider;
import com.here.components.widget.HereSearchView;
import com.here.components.widget.TopBarView;
import com.here.experience.R;
import com.here.experience.topbar.TopBarWaypointChooserController.QueryWaypoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopBarWaypointChooserControllerTest {
    @Before
    public void appIsInitialized() {
        ApplicationContextProvider.initApplicationContext(RuntimeEnvironment.getApplication());
        // Analytics is started with a supplier that always returns false.
        Analytics.init(RuntimeEnvironment.getApplication(), () -> false);
        // Sets the init state to INITIALIZED directly, without running the real startup.
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
    }

    @Test
    public void swapReversesTheWaypointsAndClearEmptiesTheEditedRow() {
        // The activity is StatefulActivityTest.TestActivity rather than a plain Activity.
        StatefulActivityTest.TestActivity activity =
                Robolectric.buildActivity(StatefulActivityTest.TestActivity.class).setup().get();
        TopBarView topBar = topBarOn(activity);
        // Collects every waypoint change the controller reports, in order, so the assertions can
        // index into it.
        List<RouteWaypointData> changes = new ArrayList<>();
        TopBarWaypointChooserController controller = new TopBarWaypointChooserController(activity,
                new SimpleActionListener() {
                    @Override
                    public void onWaypointDataChanged(@NonNull RouteWaypointData waypointData) {
                        changes.add(waypointData);
                    }
                });
        controller.performInit(topBar);
        // The second argument is true.
        controller.onChanged(new RouteWaypointData(new QueryWaypoint("Berlin"),
                new QueryWaypoint("Paris")), true);
        // Both search rows are looked up inside the LargeWaypointChooser.
        View large = topBar.findViewById(R.id.LargeWaypointChooser);
        HereSearchView from = large.findViewById(R.id.fromText);
        HereSearchView to = large.findViewById(R.id.toText);
        assertEquals("Berlin", from.getQuery());

        // Swap must report the reversed list as the first change and update both rows to match.
        topBar.findViewById(R.id.swapButton).performClick();
        assertEquals(Arrays.asList(new QueryWaypoint("Paris"), new QueryWaypoint("Berlin")),
                changes.get(0).waypoints);
        assertEquals("Paris", from.getQuery());
        assertEquals("Berlin", to.getQuery());

        // Focus decides which row clear acts on; here it is the destination row.
        to.requestFocus();
        topBar.findViewById(R.id.clearButton).performClick();
        assertEquals("", to.getQuery());
        // The second change keeps Paris as the start and replaces the destination with an empty
        // query.
        assertEquals(Arrays.asList(new QueryWaypoint("Paris"), new QueryWaypoint("")),
                changes.get(1).waypoints);
    }

    @Test
    public void typingIntoTheDestinationRowOfARouteWithAStopChangesTheDestination() {
        StatefulActivityTest.TestActivity activity =
                Robolectric.buildActivity(StatefulActivityTest.TestActivity.class).setup().get();
        TopBarView topBar = topBarOn(activity);
        TopBarWaypointChooserController controller =
                new TopBarWaypointChooserController(activity, new SimpleActionListener());
        controller.performInit(topBar);
        // Berlin to Paris with a stop at Leipzig; the to row should show the final waypoint, not
        // the stop.
        controller.onChanged(new RouteWaypointData(Arrays.<RouteWaypoint>asList(
                new QueryWaypoint("Berlin"), new QueryWaypoint("Leipzig"),
                new QueryWaypoint("Paris"))), true);
        HereSearchView to = topBar.findViewById(R.id.LargeWaypointChooser).findViewById(R.id.toText);
        assertEquals("Paris", to.getQuery());

        to.requestFocus();
        // Typing into the focused to row replaces only the last waypoint; the controller's
        // m_waypoints is read directly.
        to.setQuery("Rome");
        assertEquals(Arrays.asList(new QueryWaypoint("Berlin"), new QueryWaypoint("Leipzig"),
                new QueryWaypoint("Rome")), controller.m_waypoints);
    }

    /**
     * The root uses full width but a 1 px height; the top bar fills it.
     */
    private static TopBarView topBarOn(StatefulActivityTest.TestActivity activity) {
        RelativeLayout root = new RelativeLayout(activity);
        TopBarView topBar = new TopBarView(activity);
        root.addView(topBar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Setting the root as content attaches the top bar to the activity's window.
        activity.setContentView(root);
        return topBar;
    }
}
