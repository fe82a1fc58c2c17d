package com.here.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.TrafficUpdater;
import com.here.components.core.AppInitManager;
import com.here.components.navigation.NavigationLicenseResolver;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.mapcanvas.states.MapStateActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The guidance jobs' tests begin behind the SDK's feature check, on the main screen at
 * Alexanderplatz, after the app's init as InitActivity runs it; the user searches Brandenburg Gate
 * in the route planner, taps a route and starts it.
 */
abstract class GuidanceJobs {
    protected Activity m_activity;
    /** The map screen that the test begins on. */
    protected ActivityController<MainActivity> m_main;

    @Before
    public void setUp() throws Exception {
        System.setProperty(PositioningManager.POSITION_SETTING, "52.5200,13.4050");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // as on Android, the app's bound services (guidance's background service) hand their binders
        System.setProperty("robolectric.bindRealServices", "true");
        NavigationLicenseResolver.reset();
        // the screens of a test before (left on screen) hear no position from the app's init
        PositioningManager.getInstance().stop();
        AppInitManager.getInstance().initApplication(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 80 && !AppInitManager.getInstance().isInitialized(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // the map's viewport as in a new process (the process's one map keeps the views that an
        // earlier test's screens, left on screen, attached to it)
        MainScreen.freshViewport();
        m_main = Robolectric.buildActivity(MainActivity.class).setup();
        m_activity = m_main.get();
        moveTo(52.5200, 13.4050);
    }

    @After
    public void tearDown() {
        // the guidance managers live as long as the process: guidance stops with this test's app
        GuidanceLifecycleManager.reset();
        HereLifecycleManager.reset();
        System.clearProperty("robolectric.bindRealServices");
        System.clearProperty(PositioningManager.POSITION_SETTING);
        System.clearProperty(TrafficUpdater.EVENTS_SETTING);
        AppInitManager.reset();
    }

    /** Directions, Brandenburg Gate searched and picked, the route showing that text started. */
    protected void startRoute(String route) throws Exception {
        m_activity.findViewById(com.here.app.maps.R.id.customActionRight2).performClick();
        settle();
        TextView to = (TextView) shown(m_activity.findViewById(com.here.app.maps.R.id.toText));
        to.requestFocus();
        ((TextView) to.findFocus()).setText("Brandenburg");
        settle();
        MainScreen.tap(m_activity, shown("Brandenburg Gate"));
        MainScreen.tap(m_activity, shown(route));
        shown(" Start").performClick();
        settle();
    }

    /** The activity that the app started, as Android resolves its intent, now on screen. */
    protected <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = shadowOf(m_activity).getNextStartedActivity();
        if (intent.getComponent() == null) {
            intent.setClassName(m_activity, m_activity.getPackageManager()
                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        }
        T next = Robolectric.buildActivity(type, intent).setup().get();
        m_activity = next;
        settle();
        return next;
    }

    /** The device's location provider reports that place. */
    protected void moveTo(double latitude, double longitude) throws Exception {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        settle();
    }

    /** A finger on the middle of the screen (the map) that moves by dy (for 100 ms), then lifts. */
    protected void touch(float dy) throws Exception {
        View root = MainScreen.laidOut(m_activity);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 240, 400, 0));
        for (int i = 1; i <= 10; i++) {
            if (dy != 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    240, 400 + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                240, 400 + dy, 0));
        settle();
    }

    /** A tap on the screen where the map shows that place. */
    protected void tapAt(double latitude, double longitude) throws Exception {
        MainScreen.tapMap((MapStateActivity) m_activity, new GeoCoordinate(latitude, longitude));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the app's threads, the main looper and the screen's animations run for a few seconds. */
    protected void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            MainScreen.laidOut(m_activity).draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        }
    }

    /** The text view on screen showing that text, or null. */
    protected TextView shown(String text) {
        return MainScreen.shown(m_activity, text);
    }

    /** The view itself when it is on screen, or null. */
    protected static View shown(View view) {
        return view != null && view.isShown() ? view : null;
    }
}
