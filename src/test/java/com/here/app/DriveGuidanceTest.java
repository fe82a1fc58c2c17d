package com.here.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.here.android.mpa.guidance.TrafficUpdater;
import com.here.app.maps.R;
import com.here.app.states.MappingState;
import com.here.app.states.guidance.HereTrackingState;
import com.here.app.states.guidance.HereTrafficEventsState;
import com.here.components.navigation.ShadowGlobalNavigationLicense;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.guidance.drive.guidance.GuidanceFreeMapState;
import com.here.guidance.drive.guidance.GuidanceState;
import com.here.guidance.states.HelicopterViewState;
import com.here.mapcanvas.MapScheme;
import com.here.routeplanner.planner.incar.InCarSetDestinationActivity;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drive guidance behind the SDK's feature check: the drive route's start asks the navigation
 * licence. The app's licences refuse it; a global licence (test scope) lets guidance start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGrantedFeatureCheck.class, qualifiers = "w480dp-h800dp")
public class DriveGuidanceTest extends GuidanceJobs {

    @Test
    public void theAppsLicencesRefuseDriveGuidance() throws Exception {
        startRoute("2 min");

        assertNotNull(((MainActivity) m_activity).getSupportFragmentManager()
                .findFragmentByTag("REGION_NOT_SUPPORTED_DIALOG_TAG"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(m_activity).getNextStartedActivity());
    }

    @Test
    @Config(shadows = ShadowGlobalNavigationLicense.class)
    public void aDriveRouteFollowsTheDeviceToItsDestinationThenDriveAssistance() throws Exception {
        startRoute("2 min");
        HereGuidanceActivity guidance = next(HereGuidanceActivity.class);
        TextView distance = guidance.findViewById(R.id.gd_next_maneuver_distance);

        // the maneuver panel and the dashboard
        assertTrue(guidance.getCurrentState() instanceof GuidanceState);
        assertEquals("1.2 mi", distance.getText().toString());
        assertNotNull(shown(guidance.findViewById(R.id.dashboard)));
        moveTo(52.5182, 13.3914);
        assertEquals("0.6 mi", distance.getText().toString());
        moveTo(52.5163, 13.3777);
        assertTrue(next(MainActivity.class).getCurrentState() instanceof HereTrackingState);
    }

    @Test
    @Config(shadows = ShadowGlobalNavigationLicense.class)
    public void aTapShowsTheHelicopterViewAndADragTheFreeMap() throws Exception {
        startRoute("2 min");
        HereGuidanceActivity guidance = next(HereGuidanceActivity.class);

        touch(0);
        assertTrue(guidance.getCurrentState() instanceof HelicopterViewState);
        guidance.onBackPressed();
        settle();
        assertTrue(guidance.getCurrentState() instanceof GuidanceState);
        touch(200);
        assertTrue(guidance.getCurrentState() instanceof GuidanceFreeMapState);
    }

    @Test
    @Config(shadows = ShadowGlobalNavigationLicense.class)
    public void aTrafficEventTappedInGuidanceShowsItsListAndBackGuidance() throws Exception {
        // an accident ahead on the route
        System.setProperty(TrafficUpdater.EVENTS_SETTING,
                "52.519785,13.403417,ACCIDENT,HIGH,300,Karl-Liebknecht-Strasse,Accident, right lane closed");
        startRoute("2 min");
        HereGuidanceActivity guidance = next(HereGuidanceActivity.class);

        tapAt(52.519785, 13.403417);
        settle();
        assertTrue(guidance.getCurrentState() instanceof HereTrafficEventsState);
        assertNotNull(shown("Accident, right lane closed"));
        guidance.onBackPressed();
        settle();
        assertTrue(guidance.getCurrentState() instanceof GuidanceState);
    }

    @Test
    @Config(shadows = ShadowGlobalNavigationLicense.class)
    public void aDriveLinkCalculatesTheRouteThatItsStartGuides() throws Exception {
        m_activity = Robolectric.buildActivity(ExternalIntentActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
                "here.drive://route?title=Brandenburg%20Gate&vicinity=Pariser%20Platz&lat=52.5163&lon=13.3777"))).setup().get();
        HereRouteCalculationActivity calculation = next(HereRouteCalculationActivity.class);

        assertNotNull(shown("1.2 mi"));
        // the map frames the route (1.2 mi) between the top bar and the card
        assertEquals(14.2, calculation.getMapCanvasView().getMap().getZoomLevel(), 0.1);
        calculation.findViewById(R.id.routeActionButton).performClick();
        settle();
        assertTrue(next(HereGuidanceActivity.class).getCurrentState() instanceof GuidanceState);
    }

    @Test
    public void driveAssistanceFromTheSideMenuCountsTheWayDrivenOpensItsButtonsAndBackIsTheMapAgain() throws Exception {
        MainActivity main = (MainActivity) m_activity;
        main.sideMenuContainer.getMenu().setState(DrawerState.FULLSCREEN, TransitionStyle.INSTANT);
        settle();
        MainScreen.tap(main, shown("Drive"));
        HereTrackingState assistance = (HereTrackingState) main.getCurrentState();

        // the driven distance, without a route
        moveTo(52.5182, 13.3914);
        moveTo(52.5163, 13.3777);
        assertEquals("1.2", ((TextView) assistance.dashboardDrawer.findViewById(R.id.gd_distance)).getText().toString());
        main.findViewById(R.id.drawerButtonRecents).performClick();
        assertEquals(InCarSetDestinationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the map as it was: its scheme and zoom buttons
        main.onBackPressed();
        settle();
        assertTrue(main.getCurrentState() instanceof MappingState);
        assertEquals(MapScheme.ThemeMode.PEDESTRIAN, main.getMapCanvasView().getMapScheme().getThemeMode());
        assertTrue(main.findViewById(R.id.zoomControls).isShown());
    }

    @Test
    public void driveAssistanceTurnsTrafficOnAfterItsRecentDestinationsScreenReturns() throws Exception {
        MainActivity main = (MainActivity) m_activity;
        main.sideMenuContainer.getMenu().setState(DrawerState.FULLSCREEN, TransitionStyle.INSTANT);
        settle();
        MainScreen.tap(main, shown("Drive"));
        main.findViewById(R.id.drawerButtonRecents).performClick();
        // as Android does: the map pauses while the in-car destination choice (its own map
        // canvas) opens and stops once it shows; back finishes it, and the map resumes first
        org.robolectric.shadows.ActivityReflector below = org.robolectric.util.reflector.Reflector.reflector(
                org.robolectric.shadows.ActivityReflector.class, main);
        below.performPause();
        org.robolectric.android.controller.ActivityController<InCarSetDestinationActivity> recents =
                Robolectric.buildActivity(InCarSetDestinationActivity.class,
                        shadowOf(main).getNextStartedActivity()).setup();
        below.performStop(true, "covered");
        recents.get().onBackPressed();
        recents.pause();
        below.performResume(false, "uncovered");
        recents.stop().destroy();
        settle();

        main.findViewById(R.id.drawerButtonTraffic).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        settle();

        assertTrue(com.here.components.core.GeneralPersistentValueGroup.getInstance().ShowTraffic.get());
        assertEquals(MapScheme.OverlayMode.TRAFFIC, main.getMapCanvasView().getMapScheme().getOverlayMode());
        // the process's map options outlive this test's screens: traffic off for the next test
        com.here.mapcanvas.MapOptionsManager.getInstance().setTrafficFlowEnabled(false);
    }
}
