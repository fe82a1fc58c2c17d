package com.here.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import com.here.app.wego.FlutterServicePlugin;
import com.here.app.wego.StoredCredentials;
import com.here.app.wego.WegoApplication;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The newer version's phone app (README): the same start as {@link AppStart}, under its own
 * application, with the SDK credentials of the settings stored as the Dart side stores them. Its
 * package is instrumented so that the SDK's native library load is skipped. Steps play the Dart
 * side: call:CHANNEL:METHOD[:JSON-ARGS] calls the platform and prints the reply (a channel without
 * a dot is one of com.here.app.wego; $CACHE and $FILES in the arguments are the app's folders);
 * what the app sends to Dart is printed as it comes. pick:PATH picks that file in the document
 * picker that the app opened, grant:PERMISSION grants a permission as the phone's settings do,
 * trim:LEVEL is the system's memory trim. Screenshots in target/phone.
 */
@Config(application = WegoApplication.class, instrumentedPackages = "com.here.app.wego")
public class AppPhone extends AppStart {
    private final Map<String, ServiceController<? extends Service>> m_services = new HashMap<>();
    private int m_commands;
    private List<String> m_notifications = new ArrayList<>();

    @Before
    public void playDart() {
        StoredCredentials.storeSettings(RuntimeEnvironment.getApplication());
        FlutterServicePlugin.INSTANCE.getFlutterEngine(RuntimeEnvironment.getApplication(), "main")
                .getDartExecutor().setDartListener((channel, message) -> System.out.println("  to Dart on "
                        + channel + ": " + (message instanceof MethodCall
                        ? ((MethodCall) message).method + " " + ((MethodCall) message).arguments : message)));
    }

    @Override
    protected void step(Activity activity, String[] words) throws Exception {
        if (words[0].equals("grant")) {
            shadowOf(activity.getApplication()).grantPermissions(words[1]);
        } else if (words[0].equals("trim")) {
            activity.onTrimMemory(Integer.parseInt(words[1]));
        } else if (words[0].equals("pick")) {
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(words[1]).getAbsoluteFile())));
        } else if (words[0].equals("call")) {
            call(activity, words[1].contains(".") ? words[1] : "com.here.app.wego." + words[1], words[2]);
            services(activity.getApplication());
        } else {
            super.step(activity, words);
        }
    }

    private void call(Activity activity, String channel, String methodAndArguments) throws Exception {
        String[] call = methodAndArguments.split(":", 2);
        // The app's folders, as Dart's path provider gives them
        Object arguments = call.length > 1 ? plain(new JSONTokener(call[1].replace("$CACHE",
                activity.getCacheDir().getPath()).replace("$FILES", activity.getFilesDir().getPath())).nextValue()) : null;
        boolean[] replied = new boolean[1];
        new MethodChannel(FlutterServicePlugin.INSTANCE.getFlutterEngine(activity, "main").getDartExecutor()
                .getDartMessenger(), channel).invokeMethod(call[0], arguments, new MethodChannel.Result() {
            public void success(Object result) {
                replied[0] = true;
                System.out.println("  reply: " + result);
            }

            public void error(String code, String message, Object details) {
                replied[0] = true;
                System.out.println("  error: " + code + " " + message);
            }

            public void notImplemented() {
                replied[0] = true;
                System.out.println("  not implemented");
            }
        });
        if (!replied[0]) {
            System.out.println("  no reply yet");
        }
    }

    /**
     * As Android does, a service that the app started is created and gets each command, one that
     * it stopped is destroyed; then the notifications shown are printed when they changed.
     */
    private void services(Application app) throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            if (!m_services.containsKey(name)) {
                m_services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create());
            }
            m_services.get(name).withIntent(intent).startCommand(0, ++m_commands);
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> stopped = m_services.remove(intent.getComponent().getClassName());
            if (stopped != null) {
                stopped.destroy();
            }
        }
        List<String> notifications = new ArrayList<>();
        for (Notification shown : shadowOf(app.getSystemService(NotificationManager.class))
                .getAllNotifications()) {
            notifications.add("  notification: " + shown.extras.get(Notification.EXTRA_TITLE) + ": "
                    + shown.extras.get(Notification.EXTRA_TEXT));
        }
        if (!notifications.equals(m_notifications)) {
            System.out.println(notifications.isEmpty() ? "  no notification" : String.join("\n", notifications));
            m_notifications = notifications;
        }
    }

    /** JSON as Dart's codec hands it on: maps, lists, strings, numbers, booleans, null. */
    private static Object plain(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
