/*
 * Runs DTI end to end inside the full main activity, against a local DtiServer. Setup starts the
 * server on a free port, publishes its URL and a fixed position through system properties, enables
 * DTI by configuration, initialises the engine while an activity is in the foreground, and then
 * opens MainActivity and reports its map as ready. Tests sign in from a cached login, post hazards
 * on the server and observe the resulting markers, detail states, about screen and submitted
 * reports. Every wait goes through runUntil, which pumps the main looper while background threads
 * progress. Teardown disconnects the client, resets singletons, stops the server and clears the
 * properties.
 */
package com.here.dti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapView;
import com.here.app.AppPersistentValueGroup;
import com.here.app.MainActivity;
import com.here.app.MainScreen;
import com.here.app.activities.TermsOfServiceActivity;
import com.here.app.maps.R;
import com.here.app.menu.about.DtiAboutActivity;
import com.here.app.modules.HereComponentsConfiguration;
import com.here.app.states.dti.DtiDetailsInPalmState;
import com.here.app.states.dti.DtiDetailsRoutePlannerState;
import com.here.app.states.routeplanner.HereRoutePlannerState;
import com.here.components.account.AccountStorePersistentValueGroup;
import com.here.components.account.HereAccountManager;
import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.core.AppInitManager;
import com.here.components.data.LocationPlaceLink;
import com.here.components.utils.PlaceIconStorage;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.SubmittedMessage;
import com.here.iot.dtiserver.DtiServer;
import com.here.mapcanvas.layer.DtiMapMarkerLayer;
import com.here.mapcanvas.mapobjects.DtiMapMarker;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import core.lib.components.platform.EngineInitializer;

import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Crowd notifications behind the licence check: the main screen starts DTI once its map is drawn,
 * the client of the app in the foreground connects to the DTI server's stand-in as the signed-in
 * user, and hazards go both ways.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGrantedFeatureCheck.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DtiCrowdNotificationsTest {

    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private DtiServer m_server;
    private MainActivity m_activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; the client learns the URL only through the
        // dti.server property set next, before the activity is built.
        m_server = DtiServer.start(0);
        System.setProperty("dti.server", m_server.getUrl());
        // This fixed position also reappears as the latitude and longitude of the report in the
        // last test.
        System.setProperty(PositioningManager.POSITION_SETTING, "52.53,13.38");
        // Only isDtiEnabled is overridden; every other setting keeps the configuration's defaults.
        HereComponentsModuleConfigurationProvider.setConfiguration(new HereComponentsConfiguration() {
            @Override
            public boolean isDtiEnabled() {
                return true;
            }
        });
        PositioningManager.getInstance().start(PositioningManager.LocationMethod.GPS_NETWORK);
        // the app is on screen while its init runs, as InitActivity runs it after the first-time use
        // (bound services hand their binders as in the start)
        Robolectric.buildActivity(Activity.class).setup();
        // The property is set only around engine initialisation and cleared once the engine is
        // ready, so it affects only that step.
        System.setProperty("robolectric.bindRealServices", "true");
        AppPersistentValueGroup.getInstance().FirstRun.set(false);
        EngineInitializer.getInstance().initialize(RuntimeEnvironment.getApplication());
        // Engine initialisation completes asynchronously; runUntil pumps the looper until the
        // status is INITIALIZED or 20 seconds pass.
        runUntil(() -> EngineInitializer.getInstance().getStatus() == EngineInitializer.Status.INITIALIZED);
        System.clearProperty("robolectric.bindRealServices");
        // the main screen, its map drawn
        m_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        m_activity.onMapReadyToDraw();
    }

    /** The user signs in (the account server can't be had: as a sign-in stores the account). */
    private void signIn() throws Exception {
        // The cached login gives the client a token. runUntil does not fail on a timeout, so an
        // unconnected client shows up only in the caller's assertions.
        HereAccountManager.setLoginCache("driver", "bearer");
        DtiClient client = DtiManager.getInstance().getClient();
        runUntil(() -> client.getState() == DtiClient.ConnectionState.CONNECTED);
    }

    /** The server is given a hazard, which comes to the map as a marker; the user taps it. */
    private void tapGivenHazard() throws Exception {
        // Posts one hazard a little north-east of the fixed position; the DTI layer gains a marker
        // once the client has received it.
        m_server.postHazard("DTI", 52.531, 13.381, 3, 0);
        DtiMapMarkerLayer layer = m_activity.getMap().getMapLayers().getDtiLayer();
        runUntil(() -> !layer.getObjects().isEmpty());
        MapView view = m_activity.getMapCanvasView().mapView;
        // Centring the map on the hazard at zoom 16 before projecting places the pixel inside the
        // view, so the tap lands on the marker.
        view.getMap().setCenter(new GeoCoordinate(52.531, 13.381), Map.Animation.NONE, 16, 0, 0);
        PointF at = view.getMap().projectToPixel(new GeoCoordinate(52.531, 13.381)).getResult();
        long now = SystemClock.uptimeMillis();
        // Down and up at the same time and point form a tap, not a drag; the one-second idle lets
        // the selection and the state change run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x, at.y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        // DTI runs only if setUp got far enough to start it; otherwise the client is neither
        // disconnected nor waited for.
        if (DtiManager.isInitialized()) {
            DtiClient client = DtiManager.getInstance().getClient();
            client.disconnect();
            // the process's map stays for the next test, without the markers of this one
            runUntil(() -> client.getState() == DtiClient.ConnectionState.DISCONNECTED);
        }
        // The server is stopped only after the client has disconnected, then the properties set in
        // setUp are cleared.
        DtiManager.reset();
        PositioningManager.getInstance().stop();
        AccountStorePersistentValueGroup.resetInstance();
        AppInitManager.reset();
        m_server.stop();
        System.clearProperty("dti.server");
        System.clearProperty(PositioningManager.POSITION_SETTING);
    }

    /**
     * Polls the condition, each round running 20 ms of main-looper time and sleeping 20 ms of real
     * time so that server and client threads can progress. After 20 seconds it returns silently,
     * leaving the caller's assertions to report the failure.
     */
    private static void runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void aSignedOutUserIsAskedToSignInAndTheClientConnectsOnceSignedIn() throws Exception {
        DtiClient client = DtiManager.getInstance().getClient();
        // the app's sign-in flow: its terms, then the sign-in screen
        runUntil(() -> shadowOf(m_activity).peekNextStartedActivity() != null);
        assertEquals(DtiClient.ConnectionState.PENDING_AUTHENTICATION_TOKEN, client.getState());
        assertEquals(TermsOfServiceActivity.class.getName(),
                shadowOf(m_activity).getNextStartedActivity().getComponent().getClassName());
        signIn();
        assertEquals(DtiClient.ConnectionState.CONNECTED, client.getState());
    }

    @Test
    public void aGivenHazardAppearsOnTheMapAtItsPlace() throws Exception {
        signIn();
        m_server.postHazard("DTI", 52.531, 13.381, 3, 0);
        DtiMapMarkerLayer layer = m_activity.getMap().getMapLayers().getDtiLayer();
        runUntil(() -> !layer.getObjects().isEmpty());
        // the map shows the marker where the hazard is
        Map map = m_activity.getMapCanvasView().mapView.getMap();
        PointF at = map.projectToPixel(new GeoCoordinate(52.531, 13.381)).getResult();
        // The map's selected objects at the projected pixel must include the marker's native
        // object, which shows that the marker is drawn exactly at the hazard's coordinate.
        assertTrue(map.getSelectedObjects(at).contains(layer.getObjects().iterator().next().getNativeObject()));
    }

    @Test
    public void hazardsOfOneIconInTwoColorsShowPinsOfTheirOwnColor() throws Exception {
        signIn();
        // slippery road (road conditions brown) and ice on the road (weather blue) share an icon
        m_server.postHazard("DTI", 52.531, 13.381, 6, 0);
        m_server.postHazard("DTI", 52.532, 13.382, 6, 5);
        DtiMapMarkerLayer layer = m_activity.getMap().getMapLayers().getDtiLayer();
        // Waits for both markers; their unselected pin bitmaps must differ, so a pin's colour
        // follows the hazard and not only its icon.
        runUntil(() -> layer.getObjects().size() == 2);
        Iterator<DtiMapMarker> markers = layer.getObjects().iterator();
        Bitmap first = markers.next().getBitmap(PlaceIconStorage.Usage.DTI_PIN_UNSELECTED);
        assertFalse(first.sameAs(markers.next().getBitmap(PlaceIconStorage.Usage.DTI_PIN_UNSELECTED)));
    }

    @Test
    public void aTappedHazardOpensItsDetailsInPlace() throws Exception {
        signIn();
        tapGivenHazard();
        // A tap on the plain map opens the in-place details state, whose card is expected to show
        // "Roadworks" on a line of its own.
        assertTrue(m_activity.getCurrentState() instanceof DtiDetailsInPalmState);
        String card = MainScreen.textOf(m_activity.getWindow().getDecorView());
        assertTrue(card, card.contains("Roadworks\n"));
    }

    @Test
    public void aHazardTappedInTheRoutePlannerOpensItsDetailsThereAndBackToTheWaypoints() throws Exception {
        signIn();
        LocationPlaceLink place = new LocationPlaceLink();
        place.setName("Nordbahnhof");
        place.setPosition(new GeoCoordinate(52.532, 13.388));
        GetDirectionsIntent directions = new GetDirectionsIntent();
        directions.addStateFlags(256);
        // Routing starts when the planner shows, so routes are computed without further input.
        directions.setStartRoutingOnShow(true);
        directions.setDestinationPlaceLink(place);
        m_activity.start(directions);
        HereRoutePlannerState planner = (HereRoutePlannerState) m_activity.getCurrentState();
        // The tap happens only once routes exist, so it lands while the planner is showing them.
        runUntil(planner::hasRoutes);

        tapGivenHazard();
        assertTrue(m_activity.getCurrentState() instanceof DtiDetailsRoutePlannerState);
        String card = MainScreen.textOf(m_activity.getWindow().getDecorView());
        assertTrue(card, card.contains("Roadworks\n"));
        // Going back from the details must return to the same planner instance with the
        // destination still set.
        m_activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(planner, m_activity.getCurrentState());
        assertEquals("Nordbahnhof", planner.getDestinationWaypoint().getDisplayName(m_activity));
    }

    @Test
    public void aGivenHazardIsListedOnTheAboutScreenAndAReportedOneReachesTheServer() throws Exception {
        signIn();
        DtiClient client = DtiManager.getInstance().getClient();

        m_server.postHazard("DTI", 52.531, 13.381, 3, 0);
        // The about activity is built only after the message has arrived, so its list is expected
        // to count one event.
        runUntil(() -> !client.getReceivedMessages().isEmpty());
        DtiAboutActivity about = Robolectric.buildActivity(DtiAboutActivity.class).setup().get();
        String events = ((TextView) about.findViewById(R.id.dti_about_event_list_text)).getText().toString();
        assertTrue(events, events.startsWith("Reported Events nearby (1)"));
        assertTrue(events, events.contains("Roadworks\nOrigin ID: 1\nSequence ID: 1"));

        // An accident is submitted from the client and waited on until DELIVERED; the server's
        // hazard JSON must then contain it at the fixed position 52.53,13.38.
        SubmittedMessage report = client.submitMessage(DtiCause.Accident.DEFAULT);
        runUntil(() -> client.getSubmittedMessageState(report) == DtiClient.SubmittedMessageState.DELIVERED);
        // the driver's station (the server's first user), the first report of it, an accident
        assertTrue(m_server.getHazards(), m_server.getHazards().contains(
                "\"stationId\":2,\"sequenceNumber\":1,\"cause\":2,\"subCause\":0,\"latitude\":52.53,\"longitude\":13.38"));
    }
}
