package com.here.app;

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
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.MapView;
import com.here.components.core.AppInitManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.quickaccess.QuickAccessDestinationPersistentValueGroup;
import com.here.components.quickaccess.QuickAccessDestinationsDataStore;
import com.here.mapcanvas.HereMapHolder;
import com.here.mapcanvas.MapHolder;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.mapcanvas.MapViewportManager;
import com.here.mapcanvas.states.MapStateActivity;

import core.lib.components.platform.EngineInitializer;

import java.time.Duration;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen behind the SDK's feature check, for the job tests (each names the shadow that
 * grants in its own @Config): the app's init as InitActivity runs it after the first-time use,
 * then MainActivity at the phone's size, and what a user does on it.
 */
public final class MainScreen {
    private MainScreen() {
    }

    /** The user is at Alexanderplatz, with the location permission, as the priming asks it. */
    public static MainActivity open() throws Exception {
        init();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(activity);
        return activity;
    }

    /** The app's init, as InitActivity runs it after the first-time use, with the app on screen. */
    public static void init() throws Exception {
        // the map as a fresh install shows it (the process's one map keeps an earlier test's
        // transform centre, its group that test's zoom, its viewport the views that the earlier
        // tests' screens, never ended, attached to it)
        MapPersistentValueGroup.resetInstance();
        MapHolder.getMap().setTransformCenter(null);
        freshViewport();
        freshHome();
        System.setProperty(PositioningManager.POSITION_SETTING, "52.5200,13.4050");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the app on screen (bound services hand their binders)
        Robolectric.buildActivity(Activity.class).setup();
        System.setProperty("robolectric.bindRealServices", "true");
        AppPersistentValueGroup.getInstance().FirstRun.set(false);
        EngineInitializer.getInstance().initialize(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 80 && EngineInitializer.getInstance().getStatus() != EngineInitializer.Status.INITIALIZED; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        System.clearProperty("robolectric.bindRealServices");
    }

    public static void close() {
        System.clearProperty(PositioningManager.POSITION_SETTING);
        AppInitManager.reset();
        freshHome();
    }

    /** The map's viewport as in a new process, free of the views that earlier tests' screens attached. */
    static void freshViewport() {
        if (HereMapHolder.s_hereMap != null) {
            MapViewportManager viewport = HereMapHolder.s_hereMap.getMapViewportManager();
            viewport.m_activeTopViews.clear();
            viewport.m_activeBottomViews.clear();
            viewport.m_activeLeftViews.clear();
            viewport.m_activeRightViews.clear();
        }
    }

    /**
     * The home values as a fresh install has them: the process's group and store keep the
     * preferences of the test that made them (the home, the sessions that the map's home prompt
     * counts).
     */
    private static void freshHome() {
        QuickAccessDestinationPersistentValueGroup.resetInstance();
        DataStoreProvider.DATA_STORES.remove(QuickAccessDestinationsDataStore.STORE);
    }

    /** Lets the app's threads, the main looper and the screen's animations run. */
    public static void settle(Activity activity) throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            laidOut(activity).draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        }
    }

    /** The screen laid out at the phone's size. */
    public static View laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return root;
    }

    /** The text view on screen showing that text, or null. */
    public static TextView shown(Activity activity, String text) {
        return (TextView) shown(laidOut(activity),
                view -> view instanceof TextView && ((TextView) view).getText().toString().equals(text));
    }

    /** The view with that id on screen (pages beside the shown one hold one too). */
    public static View shownById(Activity activity, int id) {
        return shown(laidOut(activity), view -> view.getId() == id);
    }

    /** The view on screen that matches, once the app's threads have given it (at most 5 settles). */
    public static View await(Activity activity, Predicate<View> which) throws Exception {
        View view = shown(laidOut(activity), which);
        for (int i = 0; i < 5 && view == null; i++) {
            settle(activity);
            view = shown(laidOut(activity), which);
        }
        return view;
    }

    /** The text that the view shows on screen, a line each. */
    public static String textOf(View view) {
        if (!view.isShown()) {
            return "";
        }
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    public static View shown(View view, Predicate<View> which) {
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

    /** The first clickable view that holds it, or the list row that it is. */
    public static void tap(Activity activity, View view) throws Exception {
        if (view == null) {
            throw new AssertionError("nothing on screen to tap");
        }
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
        settle(activity);
    }

    /** A finger's tap at that point of the screen. */
    public static void tapAt(Activity activity, float x, float y) {
        View screen = laidOut(activity);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
        }
    }

    /** A finger's tap on the map where it shows the place. */
    public static void tapMap(MapStateActivity activity, GeoCoordinate place) {
        MapView map = activity.getMapCanvasView().mapView;
        PointF at = map.getMap().projectToPixel(place).getResult();
        int[] origin = new int[2];
        map.getLocationInWindow(origin);
        tapAt(activity, origin[0] + at.x, origin[1] + at.y);
    }

    /** The keyboard's action key (search, go) in the field. */
    public static void enter(Activity activity, TextView field) throws Exception {
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle(activity);
    }

    /** A tap into the field, then the text. */
    public static void type(View field, String text) {
        field.requestFocus();
        ((TextView) (field.findFocus() != null ? field.findFocus() : field)).setText(text);
    }
}
