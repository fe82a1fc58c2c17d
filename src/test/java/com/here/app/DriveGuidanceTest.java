/*
 * Robolectric tests of drive guidance and drive assistance. Each starts from GuidanceJobs' setup
 * on the map at Alexanderplatz, drawn with native graphics on a 480 by 800 dp screen. Guidance
 * tests reach it through startRoute's Brandenburg Gate search, then next, which builds the
 * activity the app last started and makes it m_activity for every helper that follows. Only tests
 * that add the global navigation licence shadow see guidance start; the others stay with the app's
 * own licences. Positions come from moveTo, and settle runs the loopers and draws the screen, so
 * each assertion reads the state after the app's threads and animations have run.
 */
package com.here.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.here.android.mpa.guidance.TrafficUpdater;
import com.here.app.maps.R;
import com.here.app.states.MappingState;
import com.here.app.states.guidance.HereEditRouteState;
import com.here.app.states.guidance.HereTrackingState;
import com.here.app.states.guidance.HereTrafficEventsState;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.navigation.ShadowGlobalNavigationLicense;
import com.here.components.routing.Route;
import com.here.components.routing.RouteStorage;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.guidance.drive.dashboard.DriveDashboardButton;
import com.here.guidance.drive.guidance.EditRouteIntent;
import com.here.guidance.drive.guidance.GuidanceFreeMapState;
import com.here.guidance.drive.guidance.GuidanceState;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.states.HelicopterViewState;
import com.here.mapcanvas.MapOptionsManager;
import com.here.mapcanvas.MapScheme;
import com.here.routeplanner.planner.incar.InCarSetDestinationActivity;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

    /**
     * Only the class's feature-check shadow applies here, so the route's start meets the app's own
     * licences. The region dialog fragment is added and showing, and no activity was started, so
     * no guidance screen opens.
     */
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
        // next builds the guidance activity from the intent that Start fired and makes it
        // m_activity, so the moveTo and settle calls below act on it.
        HereGuidanceActivity guidance = next(HereGuidanceActivity.class);
        TextView distance = guidance.findViewById(R.id.gd_next_maneuver_distance);

        // the maneuver panel and the dashboard
        assertTrue(guidance.getCurrentState() instanceof GuidanceState);
        // the destination that guidance records keeps its name
        assertEquals("Brandenburg Gate", ((GuidanceState) guidance.getCurrentState()).placeLink.getName());
        // From Alexanderplatz the next maneuver is 1.2 mi away. Moving to 52.5182,13.3914 brings
        // it to 0.6 mi. Reaching the gate's coordinates makes the app start MainActivity, whose
        // state is HereTrackingState.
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

        // touch(0) puts a finger down and lifts it without moving, which is a tap, and the tap
        // switches to the helicopter view. Back returns to GuidanceState. touch(200) then drags
        // 200 px down in ten steps with 10 ms idles between them, and the screen treats that as a
        // pan into the free map.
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
        // The accident's coordinates in the events setting are the ones tapAt uses below, so the
        // tap lands on it. GuidanceJobs.tearDown clears the setting, so later tests see no event.
        startRoute("2 min");
        HereGuidanceActivity guidance = next(HereGuidanceActivity.class);

        tapAt(52.519785, 13.403417);
        settle();
        // The tap opens HereTrafficEventsState, which lists the event's description. Back returns
        // to GuidanceState inside the same activity.
        assertTrue(guidance.getCurrentState() instanceof HereTrafficEventsState);
        assertNotNull(shown("Accident, right lane closed"));
        guidance.onBackPressed();
        settle();
        assertTrue(guidance.getCurrentState() instanceof GuidanceState);
    }

    @Test
    @Config(shadows = ShadowGlobalNavigationLicense.class)
    public void aDriveLinkCalculatesTheRouteThatItsStartGuides() throws Exception {
        // ExternalIntentActivity handles the here.drive link and starts the route calculation
        // screen. The link's title is the destination name that guidance records at the end.
        m_activity = Robolectric.buildActivity(ExternalIntentActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
                "here.drive://route?title=Brandenburg%20Gate&vicinity=Pariser%20Platz&lat=52.5163&lon=13.3777"))).setup().get();
        HereRouteCalculationActivity calculation = next(HereRouteCalculationActivity.class);

        assertNotNull(shown("1.2 mi"));
        // the map frames the route (1.2 mi) between the top bar and the card
        assertEquals(14.2, calculation.getMapCanvasView().getMap().getZoomLevel(), 0.1);
        // Pressing the route action button starts guidance on the calculated route, so next below
        // takes HereGuidanceActivity.
        calculation.findViewById(R.id.routeActionButton).performClick();
        settle();
        // guidance records the destination, the route's last waypoint
        GuidanceState guidance = (GuidanceState) next(HereGuidanceActivity.class).getCurrentState();
        assertEquals("Brandenburg Gate", guidance.placeLink.getName());
    }

    @Test
    public void driveAssistanceFromTheSideMenuCountsTheWayDrivenOpensItsButtonsAndBackIsTheMapAgain() throws Exception {
        // driveAssistance taps Drive in the fullscreen side menu, which leaves the main screen in
        // HereTrackingState with no route.
        MainActivity main = driveAssistance();
        HereTrackingState assistance = (HereTrackingState) main.getCurrentState();

        // the driven distance, without a route
        moveTo(52.5182, 13.3914);
        moveTo(52.5163, 13.3777);
        // The two moves add up to 1.2 mi from Alexanderplatz, and the dashboard shows this number
        // without a unit.
        assertEquals("1.2", ((TextView) assistance.dashboardDrawer.findViewById(R.id.gd_distance)).getText().toString());
        // The recents button starts InCarSetDestinationActivity. Only the started intent's class
        // is checked; that activity is never built.
        main.findViewById(R.id.drawerButtonRecents).performClick();
        assertEquals(InCarSetDestinationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the map as it was: its scheme and zoom buttons
        main.onBackPressed();
        settle();
        // Back leaves drive assistance for MappingState. The map's theme returns to pedestrian and
        // the zoom controls show again.
        assertTrue(main.getCurrentState() instanceof MappingState);
        assertEquals(MapScheme.ThemeMode.PEDESTRIAN, main.getMapCanvasView().getMapScheme().getThemeMode());
        assertTrue(main.findViewById(R.id.zoomControls).isShown());
    }

    @Test
    public void driveAssistancesSetDestinationOpensTheDestinationChoice() throws Exception {
        MainActivity main = driveAssistance();

        // the top bar's field, focused as a finger on it focuses it
        MainScreen.shownById(main, R.id.searchView).requestFocus();
        settle();
        // Focusing the search field is enough to start the in-car destination choice; only its
        // intent is checked.
        assertEquals(InCarSetDestinationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = ShadowGlobalNavigationLicense.class)
    public void editRouteOpensTheRoutePreviewWhoseStartGuidesTheRouteChosenThere() throws Exception {
        startRoute("2 min");
        // Guidance is built by hand here instead of with next, so the test keeps the controller it
        // needs for the pause, stop, restart and resume around the preview.
        ActivityController<HereGuidanceActivity> guidance = Robolectric.buildActivity(
                HereGuidanceActivity.class, shadowOf(m_activity).getNextStartedActivity()).setup();
        m_activity = guidance.get();
        settle();
        // This is the route guided before the edit, kept to compare with the route guidance holds
        // after the preview returns.
        Route guided = GuidanceLifecycleManager.INSTANCE.getGuidanceManager().getRoute();
        m_activity.findViewById(R.id.drawerEditRouteButton).performClick();
        // peekNextStartedActivity leaves the intent queued, so next can still build the preview
        // from it. The same intent is passed later to receiveResult to say which request the
        // result answers.
        Intent edit = shadowOf(m_activity).peekNextStartedActivity();
        // Guidance pauses and stops while the preview is in front, as Android does with an
        // activity that is covered.
        guidance.pause().stop();
        HereRouteCalculationActivity preview = next(HereRouteCalculationActivity.class);

        assertTrue(preview.getCurrentState() instanceof HereEditRouteState);
        assertNotNull(shown("1.2 mi"));
        preview.findViewById(R.id.routeActionButton).performClick();
        settle();
        // Starting from the preview finishes it with a result. That result's code and intent are
        // handed to guidance, which is then restarted and resumed so it acts on them.
        assertTrue(preview.isFinishing());
        Intent chosen = shadowOf(preview).getResultIntent();
        shadowOf(guidance.get()).receiveResult(edit, shadowOf(preview).getResultCode(), chosen);
        m_activity = guidance.restart().resume().get();
        settle();
        // guidance goes on with the route calculated there, not the one it guided before
        Route route = GuidanceLifecycleManager.INSTANCE.getGuidanceManager().getRoute();
        // The route id in the result intent resolves, through RouteStorage, to the same object
        // guidance now holds, and that object is not the one it guided before.
        assertSame(RouteStorage.INSTANCE.getRouteForId(new EditRouteIntent(chosen).getRouteId()), route);
        assertNotSame(guided, route);
    }

    @Test
    public void theDashboardsTrafficButtonNamesWhatItsPressDoes() throws Exception {
        MainActivity main = driveAssistance();
        DriveDashboardButton traffic = main.findViewById(R.id.drawerButtonTraffic);

        // The label names what a press will do: Show while ShowTraffic is off, Hide once the value
        // is set true and settle lets the button see the change. A press turns the value off and
        // the label back to Show.
        assertEquals("Show traffic", traffic.textView.getText().toString());
        GeneralPersistentValueGroup.getInstance().ShowTraffic.set(true);
        settle();
        assertEquals("Hide traffic", traffic.textView.getText().toString());
        traffic.performClick();
        settle();
        assertFalse(GeneralPersistentValueGroup.getInstance().ShowTraffic.get());
        assertEquals("Show traffic", traffic.textView.getText().toString());
    }

    @Test
    public void driveAssistanceTurnsTrafficOnAfterItsRecentDestinationsScreenReturns() throws Exception {
        MainActivity main = driveAssistance();
        main.findViewById(R.id.drawerButtonRecents).performClick();
        // as Android does: the map pauses while the in-car destination choice (its own map
        // canvas) opens and stops once it shows; back finishes it, and the map resumes first
        m_main.pause();
        ActivityController<InCarSetDestinationActivity> recents = Robolectric.buildActivity(
                InCarSetDestinationActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        m_main.stop();
        recents.get().onBackPressed();
        recents.pause();
        m_main.restart().resume();
        recents.stop().destroy();
        settle();

        // After the recents screen has returned, the traffic button asks for confirmation in a
        // dialog. Its OK turns ShowTraffic on and sets the map's overlay mode to traffic.
        main.findViewById(R.id.drawerButtonTraffic).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        settle();
        assertTrue(GeneralPersistentValueGroup.getInstance().ShowTraffic.get());
        assertEquals(MapScheme.OverlayMode.TRAFFIC, main.getMapCanvasView().getMapScheme().getOverlayMode());
        // the process's map options outlive this test's screens: traffic off for the next test
        MapOptionsManager.getInstance().setTrafficFlowEnabled(false);
    }

    /** Drive assistance, opened from the map's side menu. */
    private MainActivity driveAssistance() throws Exception {
        MainActivity main = (MainActivity) m_activity;
        // The side menu opens fullscreen without animation, so Drive is laid out and shown for the
        // tap below. Callers get the same MainActivity, now in drive assistance.
        main.sideMenuContainer.getMenu().setState(DrawerState.FULLSCREEN, TransitionStyle.INSTANT);
        settle();
        MainScreen.tap(main, shown("Drive"));
        return main;
    }
}
