/*
 * Wraps AppsFlyer tracking in a lazily created singleton that keeps an online-mode flag. setup
 * starts tracking. setOnlineMode starts or stops tracking only when the flag changes. log forwards
 * an event only while online, after turning its JSON properties into a map. startTracking takes
 * one of two paths depending on the w field of f_2.G, and both obtain the dev key from the
 * environment that Servers returns. The listener logs conversion and attribution failures and does
 * nothing with successful data.
 */
package com.here.components.analytics.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.backends.Servers;
import com.here.components.utils.HereLog;

import f.a.a.a.b;
import f.c.d_2;
import f.c.e0;
import f.c.e_2;
import f.c.f_2;
import f.c.g_2;
import f.c.o;
import f.c.q$b;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HereAppsFlyer {

    /**
     * The tag is the sink's class name, so log lines from this class appear under AppsFlyerSink.
     */
    public static final String TAG = AppsFlyerSink.class.getSimpleName();
    public static HereAppsFlyer s_instance;

    /**
     * Only the two failure callbacks act, logging through HereLog.wtf. The second path of
     * startTracking passes this listener on.
     */
    public e_2 m_appsFlyerConversionListener = new e_2() {
        @Override
        public void onInstallConversionDataLoaded(Map<String, String> map) {
        }

        @Override
        public void onInstallConversionFailure(String errorMessage) {
            HereLog.wtf(TAG, "AppsFlyerSink onInstallConversionFailure: " + errorMessage);
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> map) {
        }

        @Override
        public void onAttributionFailure(String errorMessage) {
            HereLog.wtf(TAG, "AppsFlyerSink onAttributionFailure: " + errorMessage);
        }
    };

    // Online mode is enabled by default.
    public boolean m_onlineMode = true;

    public static HereAppsFlyer getInstance() {
        if (s_instance == null) {
            s_instance = new HereAppsFlyer();
        }
        return s_instance;
    }

    /**
     * The next getInstance builds a new object whose online mode starts as true again, whatever
     * was set before.
     */
    public static void reset() {
        s_instance = null;
    }

    public static void sendDeepLinkData(Activity activity) {
        f_2.G.a(activity);
    }

    public void setExternalUserId(@NonNull final Context context,
                                  @NonNull final String externalUserId) {
        f_2.G.a(externalUserId);
    }

    public void setOnlineMode(@NonNull final Application application, final boolean onlineMode) {
        // Repeated calls with the same value do nothing, so each change starts or stops tracking
        // once. Because the default is true, a first call with true starts nothing; setup covers
        // that case.
        if (m_onlineMode != onlineMode) {
            m_onlineMode = onlineMode;
            if (m_onlineMode) {
                startTracking(application);
            } else {
                stopTracking(application);
            }
        }
    }

    public void log(@NonNull final Context context, @NonNull final BaseAnalyticsEvent event) {
        // While offline, events are dropped, not queued.
        if (m_onlineMode) {
            f_2.G.a(context, event.getId(), extractValues(event.getProperties()));
        }
    }

    @NonNull
    private Map<String, Object> extractValues(@Nullable JSONObject properties) {
        // Null properties yield an empty map, never null.
        Map<String, Object> currentEventProperties = new HashMap<>();
        if (properties != null) {
            Iterator keys = properties.keys();
            // A JSONException from get ends the loop, and the entries collected so far are still
            // returned.
            try {
                while (keys.hasNext()) {
                    // JSONObject.keys yields strings, so this cast holds.
                    String paramName = (String) keys.next();
                    final Object value = properties.get(paramName);
                    currentEventProperties.put(paramName, value);
                }
            } catch (JSONException ignored) {
            }
        }
        return currentEventProperties;
    }

    public void setup(@NonNull final Application application) {
        // Tracking starts here without reading m_onlineMode, so setup starts it even if online
        // mode was switched off earlier.
        startTracking(application);
        f_2.G.a(false);
    }

    private void startTracking(@NonNull final Application application) {
        f_2 appsflyer = f_2.G;
        // This w flag also controls stopTracking, which stops tracking only when it is false.
        if (appsflyer.w) {
            appsflyer.a(false, application);

            // The key is obtained on each run by decrypting the environment's stored value with
            // the app's master password.
            String appsFlyerDevKey = Servers.getAppsFlyerEnvironment().getKey(application);

            // Set up the install referrer client once, if the SDK asks for it.
            if (f_2.d(application)) {
                // The null check on d keeps a repeated startTracking from creating a second o; the
                // repeat is only logged.
                if (appsflyer.d == null) {
                    appsflyer.d = new o();

                    o ir = appsflyer.d;
                    ir.b = appsflyer;

                    // Any Throwable raised here goes to d_2.a with a label, and execution
                    // continues to the final call.
                    try {
                        ir.a = new b(application);
                        ir.a.a(ir);
                    } catch (Throwable e) {
                        d_2.a("referrerClient -> startConnection", e);
                    }
                } else {
                    d_2.d("AFInstallReferrer instance already created");
                }
            }
            appsflyer.a(application, appsFlyerDevKey, null, null, "", null, null);
        } else {
            String appsFlyerDevKey = Servers.getAppsFlyerEnvironment().getKey(application);
            // The listener is passed on, and the logged string array records only whether it is
            // null.
            e_2 conversionDataListener = m_appsFlyerConversionListener;
            e0.h().a("public_api_call", "init", new String[]{appsFlyerDevKey, ((conversionDataListener == null) ? "null" : "conversionDataListener")});
            d_2.e(String.format("Initializing AppsFlyer SDK: (v%s.%s)", "4.8.19", "419"));
            appsflyer.t = true;
            g_2.e.a.put("AppsFlyerKey", appsFlyerDevKey);
            q$b.a(appsFlyerDevKey);
            f_2.F = conversionDataListener;
            if (!appsflyer.t) {
                d_2.d("ERROR: AppsFlyer SDK is not initialized! The API call 'startTracking(Application)' must be called after the 'init(String, AppsFlyerConversionListener)' API method, which should be called on the Application's onCreate.");
                return;
            }

            e0.h().a("public_api_call", "startTracking", new String[]{null});
            d_2.a(String.format("Starting AppsFlyer Tracking: (v%s.%s)", "4.8.19", "419"), true);
            d_2.a(String.format("Build Number: %s", "419"), true);
            g_2.e.b(application.getApplicationContext());
            if (!TextUtils.isEmpty(null)) {
                g_2.e.a.put("AppsFlyerKey", null);
                q$b.a(null);
            } else if (TextUtils.isEmpty((String) g_2.e.a.get("AppsFlyerKey"))) {
                // If no key is stored under AppsFlyerKey, the method returns before the final
                // call, so tracking does not start.
                d_2.d("ERROR: AppsFlyer SDK is not initialized! You must provide AppsFlyer Dev-Key " +
                        "either in the 'init' API method (should be called on Application's onCreate)," +
                        "or in the startTracking API method (should be called on Activity's onCreate).");
                return;
            }

            appsflyer.a(application);
        }
    }

    private void stopTracking(@NonNull final Application application) {
        f_2 appsflyer = f_2.G;
        // Stopping happens only when w is false. With w true, going offline changes only
        // m_onlineMode, which still makes log drop events.
        if (!appsflyer.w) {
            appsflyer.a(true, application);
        }
    }
}
