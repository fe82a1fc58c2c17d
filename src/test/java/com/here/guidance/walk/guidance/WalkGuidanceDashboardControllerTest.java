/*
 * Checks the walk dashboard controller against a real inflated drawer layout. The test creates the
 * lifecycle manager on the application and inflates the drawer. It then wires a controller to the
 * dashboard view, the positioning manager, the guidance manager and the general preferences. After
 * the controller starts in GUIDANCE state and gets a GPS fix, the heading, duration and distance
 * texts read "North", "--" and "0". Switching the view itself to OVERVIEW hides the heading view
 * and shows the route overview text. tearDown destroys the lifecycle manager and clears the init
 * singleton.
 */
package com.here.guidance.walk.guidance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.guidance.managers.GuidanceLifecycleManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The walk dashboard: distance, duration and heading from guidance and the position fixes. */
@RunWith(RobolectricTestRunner.class)
public class WalkGuidanceDashboardControllerTest {
    @After
    public void tearDown() {
        GuidanceLifecycleManager.INSTANCE.destroy();
        AppInitManager.setInstance(null);
    }

    @Test
    public void guidanceShowsHeadingAndOverviewHidesIt() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuidanceLifecycleManager.INSTANCE.create(activity.getApplication());
        // Inflated with no parent, so the drawer is not attached to the activity's window; the
        // test reads its views straight from it.
        View drawer = LayoutInflater.from(activity).inflate(R.layout.walk_guidance_dashboard_drawer, null);
        WalkGuidanceDashboardView dashboard = drawer.findViewById(R.id.walkGuidanceDashboard);
        WalkGuidanceDashboardController controller = new WalkGuidanceDashboardController(activity,
                dashboard, PositioningManager.getInstance(),
                GuidanceLifecycleManager.INSTANCE.getGuidanceManager(),
                GeneralPersistentValueGroup.getInstance(), null);

        controller.start(WalkGuidanceDashboardView.DashboardState.GUIDANCE);
        // The fix is passed in directly, in place of a positioning callback, and carries a
        // coordinate only.
        controller.onPositionUpdated(PositioningManager.LocationMethod.GPS,
                new GeoPosition(new GeoCoordinate(52.52, 13.40)), false);
        // A fix without a heading reads as north; no route means no time to arrival.
        assertEquals("North", ((TextView) drawer.findViewById(R.id.headingTextView)).getText().toString());
        assertEquals("--", ((TextView) drawer.findViewById(R.id.durationValueTextView)).getText().toString());
        // With no route to follow, the distance reads 0.
        assertEquals("0", ((TextView) drawer.findViewById(R.id.distanceValueTextView)).getText().toString());

        // The state is changed on the view, not through the controller, so the visibility switch
        // below belongs to the view itself.
        dashboard.setState(WalkGuidanceDashboardView.DashboardState.OVERVIEW);
        assertEquals(View.GONE, drawer.findViewById(R.id.headingView).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.routeOverviewTextView).getVisibility());
    }
}
