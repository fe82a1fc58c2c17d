package com.here.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches the app as a user would, under Robolectric, follows the
 * activities it starts, prints the text on screen and saves a screenshot per step in target/start/.
 * -Dstart.activity names the first activity (default: the launcher);
 * -Dstart.steps takes the user's steps, comma separated:
 * click:ID_NAME, type:ID_NAME:TEXT, back, wait.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int m_step;

    @Test
    public void start() throws Exception {
        String first = property("start.activity", "com.here.app.LauncherActivity");
        Activity activity = launch(new Intent().setClassName("com.here.app.maps", first));
        for (String step : property("start.steps", "").split(",")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            String[] words = step.trim().split(":", 3);
            System.out.println("step: " + step.trim());
            if (words[0].equals("click")) {
                find(activity, words[1]).performClick();
            } else if (words[0].equals("type")) {
                ((TextView) find(activity, words[1])).setText(words[2]);
            } else if (words[0].equals("back")) {
                activity.onBackPressed();
            } else if (!words[0].equals("wait")) {
                throw new IllegalArgumentException("unknown step " + step);
            }
            shadowOf(Looper.getMainLooper()).idle();
            activity = follow(activity);
        }
    }

    private Activity launch(Intent intent) throws Exception {
        System.out.println("start: " + intent.getComponent().getClassName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return follow(controller.get());
    }

    private Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        show(activity);
        if (next != null && next.getComponent() != null) {
            return launch(next);
        }
        return activity;
    }

    private View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + activity);
        }
        return view;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = 480, h = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        System.out.println("screen " + m_step + ": " + activity.getClass().getName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, "step" + m_step++ + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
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
}
