/*
 * Opens the main screen before each test and closes it after, clearing the traffic events system
 * property that some tests set to feed TrafficUpdater one event. Most tests start the planner
 * through directionsTo, which starts a GetDirectionsIntent to a LocationPlaceLink and settles
 * until routes arrive. The tests then pick route tabs by index, tap views found by text or id, tap
 * the map at coordinates, and check the current or active state and the texts shown. fingerTap
 * goes through screen coordinates, while tap hands MainScreen the view itself.
 */
package com.here.app.states.routeplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.guidance.TrafficUpdater;
import com.here.app.MainActivity;
import com.here.app.MainScreen;
import com.here.app.maps.R;
import com.here.app.states.MappingState;
import com.here.app.states.traffic.InPalmTrafficEventsState;
import com.here.components.data.LocationPlaceLink;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.mapcanvas.MapOptionsManager;
import com.here.routeplanner.onthego.OnTheGoState;
import com.here.routeplanner.planner.SmsVerificationState;
import com.here.routeplanner.planner.TaxiParamsState;
import com.here.routeplanner.routeresults.states.RouteEditState;
import com.here.routeplanner.routeresults.states.RouteTabsState;
import com.here.routeplanner.routeview.inpalm.RouteOverviewState;
import com.google.android.material.textfield.TextInputLayout;
import com.nokia.maps.ShadowGrantedFeatureCheck;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
    /**
     * The activity from MainScreen.open, used by every helper below; each test gets a new one from
     * setUp.
     */
    private MainActivity m_activity;

    @Before
    public void setUp() throws Exception {
        m_activity = MainScreen.open();
    }

    @After
    public void tearDown() {
        // The events setting is a JVM system property, so if it stayed set it would feed its event
        // to later tests.
        System.clearProperty(TrafficUpdater.EVENTS_SETTING);
        MainScreen.close();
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
        // the top bar's chooser shows the destination above the drawer's tabs, in a colour of its own
        TextView destination = shown("Brandenburg Gate");
        // Window positions of the destination text and the tab strip; index 1 of each array is the
        // y coordinate.
        int[] name = new int[2];
        int[] tabs = new int[2];
        destination.getLocationInWindow(name);
        m_activity.findViewById(R.id.slidingRouteTabsLayout).getLocationInWindow(tabs);
        // The name's bottom edge (top plus height) must not go past the tabs' top. A zero height
        // would pass that check on its own, which is why the height is checked first.
        assertTrue(destination.getHeight() > 0 && name[1] + destination.getHeight() <= tabs[1]);
        View chooser = (View) shownById(R.id.SmallWaypointChooser).getParent();
        // The cast needs a ColorDrawable background, or the test fails with a ClassCastException.
        // Only then are the two colours compared.
        assertNotEquals(((ColorDrawable) chooser.getBackground()).getColor(), destination.getCurrentTextColor());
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
        // Taps the fastest route of the first tab, the 2 min drive.
        tap(shown("2 min"));

        assertTrue(m_activity.getCurrentState() instanceof RouteOverviewState);
        // the map frames the route (1.2 mi) the first time it shows
        assertEquals(14.2, m_activity.getMapCanvasView().getMap().getZoomLevel(), 0.1);
        // The maneuver text is checked only after the drawer header is clicked and the screen has
        // settled.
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
        // The bike route, the 7 min entry in the first tab.
        tap(shown("7 min"));

        // a finger's tap where the card shows its Start
        fingerTap(shown(" Start"));

        assertTrue(m_activity.getCurrentState() instanceof OnTheGoState);
        assertNotNull(shown("Brandenburg Gate"));
        // the top bar's chooser shows the destination alone: no start, no edit icon
        assertNull(shownById(R.id.fromText));
        assertNull(shownById(R.id.editIcon));
        // The tap lands on the accident's own coordinates while on the go, which opens the route
        // view's traffic events.
        tapMap(new GeoCoordinate(52.5195, 13.4010));
        assertTrue(m_activity.getCurrentState() instanceof HereRouteViewTrafficEventsState);
        assertNotNull(shown("Accident, right lane closed"));
        // back shows the route on the go again
        m_activity.onBackPressed();
        // Settles after back before the state is checked, since the switch back is not immediate.
        settle();
        assertTrue(m_activity.getCurrentState() instanceof OnTheGoState);
    }

    @Test
    public void aBikeRouteFramedUnderTheIncidentsZoomKeepsItsTrafficOnTheGo() throws Exception {
        // congestion 100 m along the way to Tiergarten Park, a route that the overview frames at
        // a zoom under 14, where the map shows no incidents but those on the route
        System.setProperty(TrafficUpdater.EVENTS_SETTING,
                "52.51985,13.40355,CONGESTION,VERY_HIGH,700,Karl-Liebknecht-Strasse,Heavy traffic");
        directionsTo("Tiergarten Park", 52.5145, 13.3501);
        tab(0);
        tap(shown("14 min"));
        fingerTap(shown(" Start"));

        // The tap lands on the congestion point, which lies on the route, so its events open even
        // at this zoom.
        tapMap(new GeoCoordinate(52.51985, 13.40355));

        assertTrue(m_activity.getCurrentState() instanceof HereRouteViewTrafficEventsState);
        assertNotNull(shown("Heavy traffic"));
    }

    @Test
    public void swappedWaypointsAreRoutedAndTheChooserEditsThem() throws Exception {
        directionsTo("Brandenburg Gate", 52.5163, 13.3777);

        // The swap makes the place the start and my location the destination, and the planner
        // routes again.
        shownById(R.id.swapButton).performClick();
        settle();

        HereRoutePlannerState planner = (HereRoutePlannerState) m_activity.getCurrentState();
        assertEquals("Brandenburg Gate", planner.getStartWaypoint().getDisplayName(m_activity));
        assertTrue(planner.getDestinationWaypoint().isMyLocation());
        // getActiveState is the planner's inner state: RouteTabsState while routes show,
        // RouteEditState once the chooser is clicked.
        assertTrue(planner.getActiveState() instanceof RouteTabsState);
        tab(0);
        // The reversed route shows the same 22 min entry as the original route.
        assertNotNull(shown("22 min"));
        shownById(R.id.SmallWaypointChooser).performClick();
        settle();
        assertTrue(planner.getActiveState() instanceof RouteEditState);
    }

    @Test
    public void anEditedWaypointIsSearchedChosenAndRouted() throws Exception {
        directionsTo("Brandenburg Gate", 52.5163, 13.3777);
        shownById(R.id.SmallWaypointChooser).performClick();
        settle();

        // Typing into the destination field lists suggestions, which the first assertion checks.
        // Entering then runs the search, whose results include the cafe tapped next.
        type(R.id.toText, "museum");
        settle();
        assertNotNull(shown("Louvre Museum"));
        MainScreen.enter(m_activity, (TextView) shownById(R.id.toText));
        tap(shown("Museum Island Cafe"));
        settle();

        HereRoutePlannerState planner = (HereRoutePlannerState) m_activity.getCurrentState();
        assertEquals("Museum Island Cafe", planner.getDestinationWaypoint().getDisplayName(m_activity));
        assertTrue(planner.getActiveState() instanceof RouteTabsState);
        // hasRoutes confirms that choosing the new destination started routing again.
        assertTrue(planner.hasRoutes());
    }

    @Test
    public void theTaxiTabsParametersRefuseAnEmptyPhoneThenVerifyBySms() throws Exception {
        directionsTo("Brandenburg Gate", 52.5163, 13.3777);
        // the taxi tab: all, drive, public transport, car share, taxi
        tab(4);
        shownById(R.id.taxiParamsSelectionBar).performClick();
        settle();
        assertTrue(m_activity.getCurrentState() instanceof TaxiParamsState);

        // Only the name is filled in, so confirming keeps the parameters state open and puts an
        // error on the phone field.
        type(R.id.rp_taxi_name_input_layout, "Ann");
        shownById(R.id.confirmButton).performClick();
        settle();
        assertTrue(m_activity.getCurrentState() instanceof TaxiParamsState);
        assertEquals("Enter your phone number",
                ((TextInputLayout) shownById(R.id.rp_taxi_phone_input_layout)).getError().toString());

        type(R.id.rp_taxi_phone_input_layout, "2025550123");
        shownById(R.id.confirmButton).performClick();
        settle();
        // getLatestDialog is the confirmation that opened after the phone number was accepted. Its
        // OK leads on to SMS verification.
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

        // The tap lands on the accident while the route overview is showing, which brings up its
        // card with the street.
        tapMap(new GeoCoordinate(52.5195, 13.4010));

        assertNotNull(shown("Accident, right lane closed"));
        assertNotNull(shown("On Karl-Liebknecht-Strasse"));
    }

    @Test
    public void aTrafficEventOnTheMapTappedShowsItsList() throws Exception {
        // an accident 70 m east of the user
        System.setProperty(TrafficUpdater.EVENTS_SETTING,
                "52.5200,13.4060,ACCIDENT,HIGH,300,Alexanderstrasse,Accident, right lane closed");
        // Traffic is switched on from the layers panel before the tap, so the map has incidents to
        // hit. The dialog confirmed after that is the one switching on brings up.
        shownById(R.id.layersButton).performClick();
        settle();
        shownById(R.id.trafficMode).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        settle();

        // With traffic on, the tap on the event opens the in-palm list.
        tapMap(new GeoCoordinate(52.5200, 13.4060));

        assertTrue(m_activity.getCurrentState() instanceof InPalmTrafficEventsState);
        assertNotNull(shown("Accident, right lane closed"));
        // back leaves the list (which then no longer hears the position) for the map
        m_activity.onBackPressed();
        settle();
        assertTrue(m_activity.getCurrentState() instanceof MappingState);
    }

    @Test
    public void trafficSwitchedOffAgainNoLongerShowsItsEvents() throws Exception {
        System.setProperty(TrafficUpdater.EVENTS_SETTING,
                "52.5200,13.4060,ACCIDENT,HIGH,300,Alexanderstrasse,Accident, right lane closed");
        MapOptionsManager.getInstance().setTrafficFlowEnabled(false); // whatever earlier tests left
        shownById(R.id.layersButton).performClick();
        settle();
        shownById(R.id.trafficMode).performClick();
        settle();
        if (ShadowDialog.getLatestDialog() != null) { // the legal text shows only once
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
            settle();
        }
        // A second trafficMode click switches traffic off again.
        shownById(R.id.layersButton).performClick();
        settle();
        shownById(R.id.trafficMode).performClick();
        settle();

        tapMap(new GeoCoordinate(52.5200, 13.4060));

        // With traffic off, the same tap opens nothing and the map state stays.
        assertTrue(m_activity.getCurrentState() instanceof MappingState);
    }

    @Test
    public void theMapsSideMenuOpensFromItsHandleAfterThePlanner() throws Exception {
        directionsTo("Brandenburg Gate", 52.5163, 13.3777);
        // Back from the planner leaves the side menu closed, so Collections is not shown until the
        // handle is tapped.
        m_activity.onBackPressed();
        settle();
        assertNull(shown("Collections"));

        // fingerTap goes by screen position, so the handle has to be where it is drawn for the
        // menu to open.
        fingerTap(shownById(R.id.drawerHandle));

        assertNotNull(shown("Collections"));
    }

    /**
     * The strip's first child holds one child per tab, the count checked in the first test; index
     * counts from the first tab.
     */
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
        // setStartRoutingOnShow has the planner route as soon as it shows, without another tap.
        intent.addStateFlags(256);
        intent.setStartRoutingOnShow(true);
        intent.setDestinationPlaceLink(place);
        m_activity.start(intent);
        settle();
        // Runs up to five more settle passes while no routes have arrived. The cast throws if the
        // current state is not the planner.
        for (int i = 0; i < 5 && !((HereRoutePlannerState) m_activity.getCurrentState()).hasRoutes(); i++) {
            settle();
        }
    }

    /** A finger's tap on the map where it shows the place. */
    private void tapMap(GeoCoordinate place) throws Exception {
        // MainScreen.tapMap turns the coordinate into a tap on the map.
        MainScreen.tapMap(m_activity, place);
        settle();
    }

    private void type(int id, String text) {
        MainScreen.type(shownById(id), text);
    }

    private View shownById(int id) {
        return MainScreen.shownById(m_activity, id);
    }

    private void settle() throws Exception {
        MainScreen.settle(m_activity);
    }

    private void tap(View view) throws Exception {
        MainScreen.tap(m_activity, view);
    }

    /** A finger's tap at the middle of the view, where it shows. */
    private void fingerTap(View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap point is the view's window position plus half its size. For example, a view at
        // (100, 200) that is 80 by 40 is tapped at (140, 220).
        MainScreen.tapAt(m_activity, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        settle();
    }

    private TextView shown(String text) {
        // Returns the TextView shown with this text. The tests treat null as not shown, as with
        // Collections before the handle is tapped.
        return MainScreen.shown(m_activity, text);
    }
}
