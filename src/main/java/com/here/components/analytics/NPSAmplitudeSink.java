package com.here.components.analytics;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.backends.Servers;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;

/**
 * Analytics sink that logs net promoter score events to Amplitude.
 */
public class NPSAmplitudeSink extends ConditionalAnalyticsSink {

    public static final String LOG_TAG = "NPSAmplitudeSink";
    public static NPSAmplitudeSink s_instance;

    public NPSAmplitudeSink() {
        // Every method fetches its client again from Amplitude.getInstance() rather than keeping
        // one.
        super(new SimpleAnalyticsSink() {
            @Override
            @NonNull
            public BaseAnalyticsEvent.Target getId() {
                return BaseAnalyticsEvent.Target.NPS_AMPLITUDE;
            }

            @Override
            public void init(
                    @NonNull final Application application,
                    @Nullable final Runnable onPrepared) {
                final AmplitudeClient client = Amplitude.getInstance();
                client.initialize(application, Servers.getNpsAmplitudeEnvironment().getKey(application), null);
                // enable foreground tracking
                client.enableForegroundTracking(application);
                Amplitude.getInstance().setLogLevel(2);
            }

            @Override
            public void setOnlineMode(final boolean isOnline) {
                // The client goes offline when isOnline is false. Only going online uploads the
                // queued events.
                Amplitude.getInstance().setOffline(!isOnline);
            }

            @Override
            public void log(@NonNull final BaseAnalyticsEvent event) {
                // A blank event id is rejected with a logged message and nothing is queued. The
                // properties are copied; null properties are passed on as null.
                Amplitude.getInstance().logEvent(event.getId(), event.getProperties());
            }
        });
    }

    /**
     * Sets the Amplitude user id.
     */
    public void setUserId(final @NonNull String userId) {
        // The user id is queued only once the client is initialized.
        Amplitude.getInstance().setUserId(userId);
    }

    /**
     * Lazily creates one shared sink. reset() drops it, so the next call builds a new one.
     */
    public static synchronized NPSAmplitudeSink getInstance() {
        if (s_instance == null) {
            s_instance = new NPSAmplitudeSink();
        }
        return s_instance;
    }

    public static synchronized void reset() {
        s_instance = null;
    }
}
