package com.here.components.analytics;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.backends.Servers;

import f.a.a.a;
import f.a.a.b;
import f.a.a.c_2;
import f.a.a.e_2;
import f.a.a.f_2;
import f.a.a.g_2;
import f.a.a.m_2;
import f.a.a.n;

import org.json.JSONObject;

/**
 * Analytics sink that logs net promoter score events to Amplitude.
 */
public class NPSAmplitudeSink extends ConditionalAnalyticsSink {

    public static final String LOG_TAG = "NPSAmplitudeSink";
    public static NPSAmplitudeSink s_instance;

    public NPSAmplitudeSink() {
        // Every method fetches its client again from a.a() rather than keeping one.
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
                final e_2 client = a.a();
                client.a(application, Servers.getNpsAmplitudeEnvironment().getKey(application), null);
                // enable foreground tracking
                if (!client.B && client.a("enableForegroundTracking()")) {
                    application.registerActivityLifecycleCallbacks(new b(client));
                }
                a.a().a(2);
            }

            @Override
            public void setOnlineMode(final boolean isOnline) {
                final e_2 client = a.a();
                // The client's l field is set to the inverse of isOnline. Only going online posts
                // the upload task.
                client.l = !isOnline;
                if (isOnline && client.a("uploadEvents()")) {
                    // upload queued events
                    final n logThread = client.I;
                    final c_2 uploadTask = new c_2(client);
                    logThread.a();
                    logThread.a.post(uploadTask);
                }
            }

            @Override
            public void log(@NonNull final BaseAnalyticsEvent event) {
                final e_2 client = a.a();
                final String eventType = event.getId();
                final JSONObject properties = event.getProperties();
                final long timestamp = client.a();
                final boolean isValid;
                // When m_2.a(eventType) is true, the event is rejected with the logged message and
                // nothing is queued.
                if (m_2.a(eventType)) {
                    e_2.K.a("com.amplitude.api.AmplitudeClient",
                            "Argument eventType cannot be null or blank in logEvent()");
                    isValid = false;
                } else {
                    isValid = client.a("logEvent()");
                }
                if (isValid) {
                    // Null properties are passed on as null.
                    final JSONObject propertiesCopy = properties != null ? m_2.a(properties) : properties;
                    client.a(new f_2(client, eventType, propertiesCopy, null, null, null, timestamp, false));
                }
            }
        });
    }

    /**
     * Sets the Amplitude user id.
     */
    public void setUserId(final @NonNull String userId) {
        final e_2 client = a.a();
        // The user id is queued only when client.a accepts the setUserId() call.
        if (client.a("setUserId()")) {
            client.a(new g_2(client, client, userId));
        }
    }

    /**
     * Lazily creates one shared sink. reset() drops it, so the next call builds a new one.
     */
    public static NPSAmplitudeSink getInstance() {
        if (s_instance == null) {
            s_instance = new NPSAmplitudeSink();
        }
        return s_instance;
    }

    public static void reset() {
        s_instance = null;
    }
}
