package com.here.app.states.routeplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.TrafficUpdater;
import com.here.android.mpa.mapping.MapView;
import com.here.app.AppPersistentValueGroup;
import com.here.app.MainActivity;
import com.here.app.maps.R;
import com.here.app.states.MappingState;
import com.here.app.states.traffic.InPalmTrafficEventsState;
import com.here.components.core.AppInitManager;
import com.here.components.data.LocationPlaceLink;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.routeplanner.onthego.OnTheGoState;
import com.here.routeplanner.planner.SmsVerificationState;
import com.here.routeplanner.planner.TaxiParamsState;
import com.here.routeplanner.routeresults.states.RouteEditState;
import com.here.routeplanner.routeresults.states.RouteTabsState;
import com.here.routeplanner.routeview.inpalm.RouteOverviewState;
import com.google.android.material.textfield.TextInputLayout;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import core.lib.components.platform.EngineInitializer;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Behind the SDK's feature check: the route planner's jobs as a user runs them on the main screen,
 * from directions to a place (as place details and search results start them), on the SDK
 * stand-in's straight-segment routing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGrantedFeatureCheck.class, qualifiers = "w480dp-h800dp")
public class RoutePlannerJobsTest {
    private MainActivity m_activity;

    @Before
    public void setUp() throws Exception {
        // the user is at Alexanderplatz
        System.setProperty(PositioningManager.POSITION_SETTING, "52.5200,13.4050");
        // as the permission priming asks it; the app's init runs as InitActivity runs it after
        // the first-time use, with the app on screen (bound services hand their binders)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(Activity.class).setup();
        System.setProperty("robolectric.bindRealServices", "true");
        AppPersistentValueGroup.getInstance().FirstRun.set(false);
        EngineInitializer.getInstance().initialize(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 80 && EngineInitializer.getInstance().getStatus() != EngineInitializer.Status.INITIALIZED; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        System.clearProperty("robolectric.bindRealServices");
        m_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    @After
    public void tearDown() {
        System.clearProperty(PositioningManager.POSITION_SETTING);
        System.clearProperty(TrafficUpdater.EVENTS_SETTING);
        AppInitManager.reset();
    }

    @Test
    public void directionsRouteTheModesOfThePlannersTabs() throws Exception {
        directionsTo("Brandenburg Gate", 52.5163, 13.3777);

        assertTrue(m_activity.getCurrentState() instanceof HereRoutePlannerState);
        // all, drive, public transport, car share, taxi, bike, walk
        assertEquals(7, ((ViewGroup) ((ViewGroup) m_activity.findViewById(R.id.slidingRouteTabsLayout))
                .getChildAt(0)).getChildCount());
        // the first tab: the drive, bike and walk routes of 1.2 miles, fastest first
        tab(0);
        assertNotNull(shown("2 min"));
        assertNotNull(shown("7 min"));
        assertNotNull(shown("22 min"));
    }

    @Test
    public void aModeThatCantBeRoutedShowsItsRoutingError() throws Exception {
        directionsTo("Brandenburg Gate", 52.5163, 13.3777);

        // the public transport tab: no transit server answers
        tab(2);

        assertNotNull(shown("No public transport route"));
        assertNotNull(shown("We couldn't find a route by public transport."));
    }

    @Test
    public void aRouteTappedShowsItsOverviewAndManeuvers() throws Exception {
        directionsTo("Brandenburg Gate", 52.5163, 13.3777);

        tab(0);
        tap(shown("2 min"));

        assertTrue(m_activity.getCurrentState() instanceof RouteOverviewState);
        m_activity.findViewById(R.id.drawerHeader).performClick();
        settle();
        assertNotNull(shown("Arrive at your destination"));
    }

    @Test
    public void aBikeRouteStartedGoesOnTheGo() throws Exception {
        // an accident on the way, whose list opens on the go
        System.setProperty(TrafficUpdater.EVENTS_SETTING,
                "52.5195,13.4010,ACCIDENT,HIGH,300,Karl-Liebknecht-Strasse,Accident, right lane closed");
        directionsTo("Brandenburg Gate", 52.5163, 13.3777);
        tab(0);
        tap(shown("7 min"));

        shown(" Start").performClick();
        settle();

        assertTrue(m_activity.getCurrentState() instanceof OnTheGoState);
        assertNotNull(shown("Brandenburg Gate"));
        tapMap(new GeoCoordinate(52.5195, 13.4010));
        assertTrue(m_activity.getCurrentState() instanceof HereRouteViewTrafficEventsState);
        assertNotNull(shown("Accident, right lane closed"));
        // back shows the route on the go again
        m_activity.onBackPressed();
        settle();
        assertTrue(m_activity.getCurrentState() instanceof OnTheGoState);
    }

    @Test
    public void swappedWaypointsAreRoutedAndTheChooserEditsThem() throws Exception {
        directionsTo("Brandenburg Gate", 52.5163, 13.3777);

        shownById(R.id.swapButton).performClick();
        settle();

        HereRoutePlannerState planner = (HereRoutePlannerState) m_activity.getCurrentState();
        assertEquals("Brandenburg Gate", planner.getStartWaypoint().getDisplayName(m_activity));
        assertTrue(planner.getDestinationWaypoint().isMyLocation());
        assertTrue(planner.getActiveState() instanceof RouteTabsState);
        tab(0);
        assertNotNull(shown("22 min"));
        shownById(R.id.SmallWaypointChooser).performClick();
        settle();
        assertTrue(planner.getActiveState() instanceof RouteEditState);
    }

    @Test
    public void theTaxiTabsParametersRefuseAnEmptyPhoneThenVerifyBySms() throws Exception {
        directionsTo("Brandenburg Gate", 52.5163, 13.3777);
        // the taxi tab: all, drive, public transport, car share, taxi
        tab(4);
        shownById(R.id.taxiParamsSelectionBar).performClick();
        settle();
        assertTrue(m_activity.getCurrentState() instanceof TaxiParamsState);

        type(R.id.rp_taxi_name_input_layout, "Ann");
        shownById(R.id.confirmButton).performClick();
        settle();
        assertTrue(m_activity.getCurrentState() instanceof TaxiParamsState);
        assertEquals("Enter your phone number",
                ((TextInputLayout) shownById(R.id.rp_taxi_phone_input_layout)).getError().toString());

        type(R.id.rp_taxi_phone_input_layout, "2025550123");
        shownById(R.id.confirmButton).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        settle();
        assertTrue(m_activity.getCurrentState() instanceof SmsVerificationState);
    }

    @Test
    public void aTrafficEventOnTheRouteTappedShowsItsCard() throws Exception {
        // an accident on the way from Alexanderplatz to the Brandenburg Gate
        System.setProperty(TrafficUpdater.EVENTS_SETTING,
                "52.5195,13.4010,ACCIDENT,HIGH,300,Karl-Liebknecht-Strasse,Accident, right lane closed");
        directionsTo("Brandenburg Gate", 52.5163, 13.3777);
        tab(0);
        tap(shown("2 min"));

        tapMap(new GeoCoordinate(52.5195, 13.4010));

        assertNotNull(shown("Accident, right lane closed"));
        assertNotNull(shown("On Karl-Liebknecht-Strasse"));
    }

    @Test
    public void aTrafficEventOnTheMapTappedShowsItsList() throws Exception {
        // an accident 70 m east of the user
        System.setProperty(TrafficUpdater.EVENTS_SETTING,
                "52.5200,13.4060,ACCIDENT,HIGH,300,Alexanderstrasse,Accident, right lane closed");
        shownById(R.id.layersButton).performClick();
        settle();
        shownById(R.id.trafficMode).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        settle();

        tapMap(new GeoCoordinate(52.5200, 13.4060));

        assertTrue(m_activity.getCurrentState() instanceof InPalmTrafficEventsState);
        assertNotNull(shown("Accident, right lane closed"));
        // back leaves the list (which then no longer hears the position) for the map
        m_activity.onBackPressed();
        settle();
        assertTrue(m_activity.getCurrentState() instanceof MappingState);
    }

    private void tab(int index) throws Exception {
        ((ViewGroup) ((ViewGroup) m_activity.findViewById(R.id.slidingRouteTabsLayout)).getChildAt(0))
                .getChildAt(index).performClick();
        settle();
    }

    /** As place details' directions button does. */
    private void directionsTo(String name, double latitude, double longitude) throws Exception {
        LocationPlaceLink place = new LocationPlaceLink();
        place.setName(name);
        place.setPosition(new GeoCoordinate(latitude, longitude));
        GetDirectionsIntent intent = new GetDirectionsIntent();
        intent.addStateFlags(256);
        intent.setStartRoutingOnShow(true);
        intent.setDestinationPlaceLink(place);
        m_activity.start(intent);
        settle();
        for (int i = 0; i < 5 && !((HereRoutePlannerState) m_activity.getCurrentState()).hasRoutes(); i++) {
            settle();
        }
    }

    /** A finger's tap on the map where it shows the place. */
    private void tapMap(GeoCoordinate place) throws Exception {
        MapView mapView = (MapView) shown(laidOut(), view -> view instanceof MapView);
        PointF at = mapView.getMap().projectToPixel(place).getResult();
        int[] origin = new int[2];
        mapView.getLocationInWindow(origin);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            laidOut().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    origin[0] + at.x, origin[1] + at.y, 0));
        }
        settle();
    }

    /** A tap into the field, then the text. */
    private void type(int id, String text) {
        View field = shownById(id);
        field.requestFocus();
        ((TextView) field.findFocus()).setText(text);
    }

    /** The view with that id on screen (the route tab pages each hold one). */
    private View shownById(int id) {
        return shown(laidOut(), view -> view.getId() == id);
    }

    /** Lets the routing threads, the main looper and the screen's animations run. */
    private void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (m_activity != null) {
                laidOut().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** The first clickable view that holds it, or the list row that it is. */
    private void tap(View view) throws Exception {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                break;
            } else if (at.isClickable()) {
                at.performClick();
                break;
            }
        }
        settle();
    }

    /** The text view on screen showing that text, or null. */
    private TextView shown(String text) {
        return (TextView) shown(laidOut(),
                view -> view instanceof TextView && ((TextView) view).getText().toString().equals(text));
    }

    /** The screen laid out at the phone's size. */
    private View laidOut() {
        View root = m_activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return root;
    }

    private static View shown(View view, Predicate<View> which) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (which.test(view) && view.isShown() && at[0] >= 0 && at[0] < 480) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), which);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
