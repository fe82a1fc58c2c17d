package com.here.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.location.Location;
import android.location.LocationManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;
import com.here.components.account.HereAccountManager;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): launches the app as a user would, under Robolectric, follows the
 * activities it starts, prints the text on screen and saves a screenshot per step in target/start/
 * (target/try/ for {@link AppTry}).
 * -Dstart.activity names the first activity (default: the launcher), -Dstart.intent the URI of
 * the intent that starts it (a link, or an intent: URI);
 * -Dstart.steps takes the user's steps, comma separated:
 * click:ID_NAME, tap:TEXT (the view showing that text, as a row of a list), type:ID_NAME:TEXT (a tap
 * into the field, then the text), enter:ID_NAME (the keyboard's action key in that text field), back,
 * restart (leaves the screen and opens it again), allow (the permission request), wait (lets
 * WAIT_SECONDS pass), press:ID_NAME[:X[:SECONDS]] (touches the view at X of its width, 0.5 its
 * middle, holds, lets go), drag:ID_NAME:DX:DY (moves a finger from the view's middle by DX, DY
 * pixels), location:LAT:LON (the device's location provider reports that place), signin (an account
 * signed in, as a sign-in stores it: there is no account server). A dialog on screen
 * takes the steps. As on a phone, the app runs on after a step while the clock moves (each task
 * takes its moment) until the user's next step, STEP_MILLIS later; its speech engine reports ready
 * and each utterance done, and a SurfaceView on screen gets its surface.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp", shadows = {ShadowManagedDialogs.class, AppStart.ShadowPhoneSpeech.class,
        AppStart.ShadowShownSurfaceView.class})
public class AppStart {
    /** How long a wait step lets the app's timers run. */
    private static final int WAIT_SECONDS = 10;
    /** How long the app runs after a step before the user's next one. */
    private static final long STEP_MILLIS = 1000;

    private int m_step;
    private int m_toasts;
    private final Deque<ActivityController<? extends Activity>> m_started = new ArrayDeque<>();
    /** The intents that started them, as their starter sent them. */
    private final Deque<Intent> m_requests = new ArrayDeque<>();
    /** The one of them that is resumed (on screen), and those stopped below another. */
    private ActivityController<? extends Activity> m_resumed;
    private final Set<ActivityController<? extends Activity>> m_stopped = new HashSet<>();

    @Test
    public void start() throws Exception {
        // As Android does, a bound service of the app is created and hands its binder.
        System.setProperty("robolectric.bindRealServices", "true");
        // The phone has a compass (magnetometer and accelerometer), as the map's compass mode asks.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // screenshots of an earlier run go
        for (File old : dir().listFiles()) {
            old.delete();
        }
        // As a device has, its storage has room: 32 GB, half of it free.
        ShadowStatFs.registerStats("/", 8_000_000, 4_000_000, 4_000_000);
        // It has a browser, which views web links.
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        // and a dialer, which a phone number opens
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter tel = new IntentFilter(Intent.ACTION_DIAL);
        tel.addCategory(Intent.CATEGORY_DEFAULT);
        tel.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, tel);
        // and a speech engine, its default one
        ComponentName speech = new ComponentName("com.svox.pico", "com.svox.pico.PicoService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(speech);
        IntentFilter tts = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        tts.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(speech, tts);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.TTS_DEFAULT_SYNTH, speech.getPackageName());
        String first = property("start.activity", "com.here.app.LauncherActivity");
        // A link gives a view intent, an intent: URI its action, categories and extras.
        Intent start = Intent.parseUri(property("start.intent", "intent:#Intent;end"), Intent.URI_INTENT_SCHEME)
                .setClassName("com.here.app.maps", first);
        Activity activity = launch(start, start);
        for (String step : steps(property("start.steps", ""))) {
            if (step.trim().isEmpty()) {
                continue;
            }
            String[] words = step.trim().split(":", 3);
            System.out.println("step: " + step.trim());
            if (words[0].equals("click")) {
                find(activity, words[1]).performClick();
            } else if (words[0].equals("press")) {
                String[] at = (words.length > 2 ? words[2] : "").split(":");
                touch(find(activity, words[1]), at[0].isEmpty() ? 0.5f : Float.parseFloat(at[0]),
                        at.length > 1 ? (long) (Float.parseFloat(at[1]) * 1000) : 0, 0, 0);
            } else if (words[0].equals("drag")) {
                String[] by = words[2].split(":");
                touch(find(activity, words[1]), 0.5f, 200, Float.parseFloat(by[0]), Float.parseFloat(by[1]));
            } else if (words[0].equals("tap")) {
                tap(shown(window(activity), shown -> shown instanceof TextView
                        && ((TextView) shown).getText().toString().trim().equals(words[1])), words[1]);
            } else if (words[0].equals("type")) {
                View field = find(activity, words[1]);
                field.requestFocus();
                ((TextView) (field.findFocus() != null ? field.findFocus() : field)).setText(words[2]);
            } else if (words[0].equals("enter")) {
                TextView field = (TextView) find(activity, words[1]);
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
            } else if (words[0].equals("restart")) {
                // The user leaves the screen and opens it again with the same intent.
                ActivityController<? extends Activity> left = m_started.pop();
                left.pause().stop().destroy();
                m_resumed = null;
                activity = launch(m_requests.pop(), left.getIntent());
                continue;
            } else if (words[0].equals("back") && dialog(activity) != null) {
                dialog(activity).onBackPressed();
            } else if (words[0].equals("back")) {
                activity.onBackPressed();
            } else if (words[0].equals("allow")) {
                allow(activity);
            } else if (words[0].equals("signin")) {
                // the account as a sign-in stores it (the account server's credentials stay hidden)
                HereAccountManager.setLoginCache("try-user", "try-token");
            } else if (words[0].equals("wait")) {
                // The app's background threads run in real time, the main looper's clock does not.
                for (int second = 0; second < WAIT_SECONDS; second++) {
                    Thread.sleep(500);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                }
            } else if (words[0].equals("location")) {
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(words[1]));
                location.setLongitude(Double.parseDouble(words[2]));
                location.setTime(System.currentTimeMillis());
                shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                        .simulateLocation(location);
            } else {
                step(activity, words);
            }
            settle();
            activity = follow(activity);
        }
    }

    /**
     * The app runs on after a step as on a phone until the user's next one: what is due on the
     * main thread runs, each task taking a millisecond of the clock (a drawer's scroll that posts
     * itself again moves on and settles), for STEP_MILLIS at most (a screen's 10 s countdown is
     * still running at the next step; wait lets that time pass).
     */
    private static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + STEP_MILLIS;
        while (!main.isIdle() && SystemClock.uptimeMillis() < end) {
            main.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
    }

    /** The steps, comma separated; a comma inside a step's JSON brackets stays in the step. */
    private static List<String> steps(String text) {
        List<String> steps = new ArrayList<>();
        int depth = 0;
        int from = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            depth += c == '{' || c == '[' ? 1 : c == '}' || c == ']' ? -1 : 0;
            if (c == ',' && depth == 0) {
                steps.add(text.substring(from, i));
                from = i + 1;
            }
        }
        steps.add(text.substring(from));
        return steps;
    }

    /** A step that only some starts know ({@link AppPhone}'s call). */
    protected void step(Activity activity, String[] words) throws Exception {
        throw new IllegalArgumentException("unknown step " + String.join(":", words));
    }

    private Activity launch(Intent request, Intent intent) throws Exception {
        System.out.println("start: " + intent.getComponent().getClassName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // As Android does, the activity on screen pauses before the one it opened is made, and
        // stops (saving its state) once that one shows.
        ActivityController<? extends Activity> below = m_resumed;
        if (below != null) {
            below.pause();
            m_resumed = null;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        // As Android does, an activity that finishes in onCreate is not started.
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
            m_resumed = controller;
            if (below != null) {
                below.stop().saveInstanceState(new Bundle());
                m_stopped.add(below);
            }
        }
        m_started.push(controller);
        m_requests.push(request);
        shadowOf(Looper.getMainLooper()).idle();
        return follow(controller.get());
    }

    /**
     * Shows the activity, then goes on to the one it started; when it finished, back to the one
     * below it, which starts again if it stopped, gets its result and resumes before the finished
     * one stops, as on Android.
     */
    private Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        ResolveInfo info = next == null || next.getComponent() != null ? null
                : activity.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        show(activity);
        if (next != null && next.getComponent() != null) {
            return launch(next, next);
        } else if (info != null && info.activityInfo.packageName.equals(activity.getPackageName())) {
            // As Android does, an action is resolved through the manifest's intent filters.
            return launch(next, new Intent(next).setClassName(activity, info.activityInfo.name));
        } else if (next != null) {
            System.out.println("started outside the app: " + describe(next));
        }
        if (activity.isFinishing() && m_started.size() > 1) {
            ActivityController<? extends Activity> finished = m_started.pop();
            System.out.println("finished: " + activity.getClass().getName());
            ActivityController<? extends Activity> under = m_started.peek();
            Activity below = under.get();
            boolean shown = finished == m_resumed;
            if (shown) {
                finished.pause();
                m_resumed = null;
            }
            if (m_stopped.remove(under)) {
                under.restart();
            }
            shadowOf(below).receiveResult(m_requests.pop(), shadowOf(activity).getResultCode(),
                    shadowOf(activity).getResultIntent());
            if (!below.isFinishing()) {
                under.resume();
                m_resumed = under;
            }
            if (shown) {
                finished.stop();
            }
            finished.destroy();
            shadowOf(Looper.getMainLooper()).idle();
            return follow(below);
        }
        return activity;
    }

    /** An intent with its extras, and those of an intent that it carries (a chooser's). */
    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? new HashSet<String>() : extras.keySet()) {
            Object value = extras.get(key);
            text.append(' ').append(key).append('=').append(value instanceof Intent ? describe((Intent) value)
                    : value instanceof String[] ? Arrays.toString((String[]) value) : value);
        }
        return text.toString();
    }

    /** Answers the permission request on screen as a user who allows it. */
    private void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            throw new IllegalArgumentException("no permission request on " + activity);
        }
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * A finger on the screen where the view is, at fx of its width and half its height (what lies
     * on top there gets the touch): it stays for the given time while it moves by dx, dy in ten
     * steps, then lifts.
     */
    private void touch(View view, float fx, long millis, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * fx;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
            // a tap lifts at once (the main looper would take the time for a long press)
            if (millis > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10));
            }
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x + dx, y + dy, 0));
    }

    /** The window on top: the activity's dialog that is showing, else the activity's. */
    private static View window(Activity activity) {
        Dialog dialog = dialog(activity);
        return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** The activity's dialog on top (one that closed uncovers the one below). */
    private static Dialog dialog(Activity activity) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).isShowing() ? dialogs.get(i).getContext() : null;
            while (context instanceof ContextWrapper && context != activity) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Clicks where the text is: its nearest clickable view, or its row of a list. */
    private void tap(View view, String text) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable()) {
                at.performClick();
                return;
            } else if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new IllegalArgumentException("nothing to tap at " + text);
    }

    private View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = shown(window(activity), shown -> shown.getId() == id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on screen of " + activity);
        }
        return view;
    }

    /** The view that matches and is on screen (a pager keeps pages beside the shown one). */
    private View shown(View view, Predicate<View> match) {
        if (match.test(view) && view.isShown()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (at[0] >= 0 && at[0] < view.getRootView().getWidth()) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = 480, h = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        createSurfaces(root);
        System.out.println("screen " + m_step + ": " + activity.getClass().getName());
        print(root);
        if (ShadowToast.shownToastCount() > m_toasts) {
            m_toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        View dialog = window(activity);
        if (dialog != root) {
            dialog.measure(View.MeasureSpec.makeMeasureSpec(w - 48, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h - 48, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            System.out.println("  dialog:");
            print(dialog);
            canvas.drawColor(0x99000000);
            canvas.translate(24, (h - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File file = new File(dir(), "step" + m_step++ + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }

    /** target/start, or target/try for the try behind the licence check. */
    private File dir() {
        File dir = new File("target/" + getClass().getSimpleName().substring(3).toLowerCase());
        dir.mkdirs();
        return dir;
    }

    /** As a phone's window does, a SurfaceView that is shown gets its surface (once). */
    private static void createSurfaces(View view) {
        if (view instanceof SurfaceView && view.isShown()) {
            ((ShadowShownSurfaceView) Shadow.extract(view)).create(view.getWidth(), view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                createSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static String property(String name, String fallback) {
        String value = System.getProperty(name);
        return value == null || value.isEmpty() || value.startsWith("${") ? fallback : value;
    }

    /** The phone's speech engine reports ready once made (and, as Robolectric's, each utterance done). */
    @Implements(TextToSpeech.class)
    public static class ShadowPhoneSpeech extends ShadowTextToSpeech {
        @Override
        @Implementation
        protected void __constructor__(Context context, TextToSpeech.OnInitListener listener, String engine,
                                       String packageName, boolean useFallback) {
            super.__constructor__(context, listener, engine, packageName, useFallback);
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onInit(TextToSpeech.SUCCESS));
            }
        }
    }

    /** A SurfaceView whose holder gives the surface that the window created (Robolectric's has none). */
    @Implements(SurfaceView.class)
    public static class ShadowShownSurfaceView extends ShadowSurfaceView {
        private Surface m_surface;
        private final Rect m_frame = new Rect();
        private final FakeSurfaceHolder m_holder = new FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return m_surface;
            }

            @Override
            public Rect getSurfaceFrame() {
                return m_frame;
            }
        };

        @Implementation
        protected SurfaceHolder getHolder() {
            return m_holder;
        }

        void create(int width, int height) {
            if (m_surface == null) {
                m_surface = new Surface(new SurfaceTexture(0));
                m_frame.set(0, 0, width, height);
                for (SurfaceHolder.Callback callback : m_holder.getCallbacks()) {
                    callback.surfaceCreated(m_holder);
                }
                m_holder.emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
            }
        }
    }
}
