/*
 * Lazily created singleton analytics sink that hands ConditionalAnalyticsSink an inner sink
 * forwarding to HereBraze. Setup, online mode, event logging and the external user id each go to
 * the matching HereBraze call, and getId reports the BRAZE target.
 */
package com.here.components.analytics;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.annotation.Resetter;
import com.here.components.analytics.braze.HereBraze;

public class BrazeSink extends ConditionalAnalyticsSink {

    private static BrazeSink s_instance = null;

    /**
     * Only the first call's application is used; later arguments are ignored until reset clears
     * the instance.
     */
    public static BrazeSink getInstance(Application application) {

        if (s_instance == null) {
            s_instance = new BrazeSink(application);
        }

        return s_instance;
    }

    private BrazeSink(final Application application) {
        super(new SimpleAnalyticsSink() {
            @Override
            public void init(@NonNull Application application, @Nullable Runnable checkForLaunchingURI) {
                HereBraze.setup(application);
            }

            @Override
            public void setOnlineMode(boolean online) {
                HereBraze.setOnlineMode(online);
            }

            @Override
            public BaseAnalyticsEvent.Target getId() {
                return BaseAnalyticsEvent.Target.BRAZE;
            }

            @Override
            public void log(BaseAnalyticsEvent event) {
                // Logs with the application captured at construction, not with a caller's context.
                HereBraze.log(application, event);
            }

            @Override
            public void setExternalUserId(@NonNull Context ctx, @NonNull String externalUserId) {
                HereBraze.setExternalUserId(ctx, externalUserId);
            }
        });
    }

    @Resetter
    static void reset() {
        // Lets the next getInstance build a new sink.
        s_instance = null;
    }
}
