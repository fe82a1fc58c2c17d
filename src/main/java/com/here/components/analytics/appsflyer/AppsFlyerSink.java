/*
 * Adapts the HereAppsFlyer singleton to the analytics sink classes. The anonymous
 * SimpleAnalyticsSink given to ConditionalAnalyticsSink forwards the user id, events, online mode
 * and init to HereAppsFlyer. Logging and online mode use the Application captured when the sink
 * was built. A lazily created static instance is shared, and reset clears it so the next
 * getInstance builds a fresh one.
 */
package com.here.components.analytics.appsflyer;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.analytics.ConditionalAnalyticsSink;
import com.here.components.analytics.SimpleAnalyticsSink;

/**
 * Wraps HereAppsFlyer as an analytics sink.
 */
public class AppsFlyerSink extends ConditionalAnalyticsSink {

    /**
     * getInstance fills this on first use and keeps the Application from that first call, so later
     * calls ignore their argument.
     */
    public static AppsFlyerSink s_instance;

    public AppsFlyerSink(@NonNull final Application application) {
        super(new SimpleAnalyticsSink() {
            @Override
            public void setExternalUserId(@NonNull final Context context,
                                          @NonNull final String externalUserId) {
                // The context is handed on, but HereAppsFlyer.setExternalUserId passes only the id
                // further.
                HereAppsFlyer.getInstance().setExternalUserId(context, externalUserId);
            }

            @Override
            public void log(@NonNull final BaseAnalyticsEvent event) {
                HereAppsFlyer.getInstance().log(application, event);
            }

            @Override
            public void setOnlineMode(final boolean onlineMode) {
                HereAppsFlyer.getInstance().setOnlineMode(application, onlineMode);
            }

            @NonNull
            @Override
            public BaseAnalyticsEvent.Target getId() {
                return BaseAnalyticsEvent.Target.APPSFLYER;
            }

            @Override
            public void init(@NonNull Application application, @Nullable Runnable postInitTask) {
                // Setup uses the Application given to init rather than the one captured by the
                // constructor.
                HereAppsFlyer.getInstance().setup(application);
            }
        });
    }

    public static AppsFlyerSink getInstance(@NonNull final Application application) {
        if (s_instance == null) {
            s_instance = new AppsFlyerSink(application);
        }
        return s_instance;
    }

    public static void reset() {
        s_instance = null;
    }

    /**
     * Reports the same APPSFLYER target as the wrapped sink.
     */
    @NonNull
    @Override
    public BaseAnalyticsEvent.Target getId() {
        return BaseAnalyticsEvent.Target.APPSFLYER;
    }

}
