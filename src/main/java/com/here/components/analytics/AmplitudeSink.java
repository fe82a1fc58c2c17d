/*
 * Sends analytics events to the native HacAnalytics wrapper, which is loaded through ReLinker. The
 * constructor wraps an AmplitudeDelegate in an anonymous SimpleAnalyticsSink and hands it to the
 * ConditionalAnalyticsSink superclass; that inner sink forwards flush, init, log and online mode
 * to HacAnalytics. The delegate holds a session id and a per-session event counter, which the
 * inner log sets or resets before each track call. The outer log sends FirstSession and
 * TrackingConsent events straight to the inner sink once initialized, and all other events through
 * the superclass. getInstance creates one shared instance lazily, and reset drops it.
 */
package com.here.components.analytics;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.backends.Servers;
import com.here.sdk.hacwrapper.HacAnalytics;
import com.here.sdk.hacwrapper.HacProperties;
import com.here.sdk.hacwrapper.HacSettings;
import com.here.sdk.hacwrapper.LoggingLevels;
import com.here.utils.Preconditions;

import com.getkeepsafe.relinker.ReLinker;
import com.getkeepsafe.relinker.ReLinkerInstance;

/**
 * Amplitude implementation class which is responsible for sending event details to Amplitude
 * through the HAC library.
 */
public class AmplitudeSink extends ConditionalAnalyticsSink {
    public static final String LOG_TAG = "AmplitudeSink";
    @VisibleForTesting
    public static final String KEY_VARIANTS = "variants";
    @VisibleForTesting
    public static final String KEY_EXPERIMENTS = "experiments";
    /**
     * Shared instance built lazily by getInstance and cleared by reset; it is public, so it can
     * also be assigned directly.
     */
    public static AmplitudeSink s_instance;

    /**
     * The same delegate object is captured by the inner sink, so both share one session id and
     * event counter.
     */
    @NonNull
    public final AmplitudeDelegate m_amplitudeDelegate;

    /**
     * Helper class which is responsible for interaction with amplitude HAC sdk.
     */
    public static class AmplitudeDelegate {
        /**
         * Passed with every track call; the inner sink overwrites it from each event before
         * tracking.
         */
        public long m_sessionId;
        /**
         * Numbers tracked events within a session, starting at 1 and post-incremented per track
         * call; after a SessionStart the start event gets 1, the next event 2.
         */
        public int m_eventId;

        public AmplitudeDelegate() {
            resetEventId();
        }

        /**
         * Loads the native analytics library and calls success or failure callback
         * accordingly.
         *
         * @param appContext current application context
         * @param callback callback for success and failure responses
         */
        private void loadAnalyticsLibrary(@NonNull Context appContext,
                                          @Nullable ReLinker.LoadListener callback) {
            // The log listener has an empty body, so ReLinker's log messages are discarded.
            ReLinkerInstance loader = ReLinker.log(message -> {
            });
            // Loads the "analytics_jni" native library with no version, reporting the outcome to
            // the given listener.
            loader.loadLibrary(appContext, "analytics_jni", null, callback);
        }

        public String getAnonymousId() {
            return HacAnalytics.getAnonymousId();
        }

        /**
         * HacAnalytics is initialized only after the native library has loaded, and
         * initializeRunnable runs after that; if loading fails, neither happens.
         */
        public void init(@NonNull Context context, Runnable initializeRunnable) {
            loadAnalyticsLibrary(context, new ReLinker.LoadListener() {
                @Override
                public void success() {
                    HacSettings settings = new HacSettings(context,
                            Servers.getAnalyticsEnvironment().getKey(context));
                    settings.setLogLevel(LoggingLevels.VERBOSE);
                    HacAnalytics.initialize(settings);
                    initializeRunnable.run();
                }

                @Override
                public void failure(Throwable throwable) {
                    // Not used
                }
            });
        }

        /**
         * Called from the constructor and whenever a SessionStart event is logged.
         */
        public void resetEventId() {
            m_eventId = 1;
        }

        public void setOnlineMode(boolean isOnline) {
            // The flag is inverted: online true means offline mode false.
            HacAnalytics.setOfflineMode(!isOnline);
        }

        public void setSessionId(long sessionId) {
            m_sessionId = sessionId;
        }

        /**
         * The counter advances when the arguments are evaluated, before the call, so an event
         * whose tracking throws SQLiteFullException still uses up its number; the exception is
         * caught and not passed to the caller.
         */
        public void track(String eventId, HacProperties properties) {
            try {
                HacAnalytics.track(eventId, properties, m_sessionId, m_eventId++);
            } catch (SQLiteFullException exception) {
                String message = "Error while tracking event " + exception.getMessage();
            }
        }

        /**
         * Sends no session id or event number and leaves the counter unchanged;
         * SQLiteFullException is caught the same way.
         */
        public void trackWithoutAmplitude(String eventId, HacProperties properties) {
            try {
                HacAnalytics.trackWithoutAmplitude(eventId, properties);
            } catch (SQLiteFullException exception) {
                String message = "Error while tracking event " + exception.getMessage();
            }
        }
    }

    /**
     * Creates an AmplitudeSink.
     *
     * @param amplitudeDelegate delegate class for interaction with amplitude HAC sdk
     */
    public AmplitudeSink(@NonNull final AmplitudeDelegate amplitudeDelegate) {
        // Java requires the super call first, so the anonymous sink captures the constructor
        // parameter rather than the field.
        super(new SimpleAnalyticsSink() {
            @Override
            public void flush() {
                HacAnalytics.flush();
            }

            @NonNull
            @Override
            public BaseAnalyticsEvent.Target getId() {
                return BaseAnalyticsEvent.Target.AMPLITUDE;
            }

            @Override
            public void init(@NonNull Application application,
                              @Nullable final Runnable initializeRunnable) {
                amplitudeDelegate.init(application, initializeRunnable);
            }

            @Override
            public void log(@NonNull BaseAnalyticsEvent event) {
                // The session id is set first so that both the reset and the track call below use
                // this event's session.
                amplitudeDelegate.setSessionId(event.getSessionId());

                // Restarting the count before tracking makes the SessionStart event itself number
                // 1.
                if (event instanceof AnalyticsEvent.SessionStart) {
                    amplitudeDelegate.resetEventId();
                }

                // MPAMetrics events skip the session id and event number, so they do not advance
                // the counter.
                if (event instanceof MPAMetrics) {
                    amplitudeDelegate.trackWithoutAmplitude(event.getId(),
                            new HacProperties(event.getProperties()));
                } else {
                    amplitudeDelegate.track(event.getId(), new HacProperties(event.getProperties()));
                }
            }

            @Override
            public void setOnlineMode(boolean isOnline) {
                amplitudeDelegate.setOnlineMode(isOnline);
            }
        });

        m_amplitudeDelegate = Preconditions.checkNotNull(amplitudeDelegate);
    }

    /**
     * tells if the event may be logged regardless of the consent
     */
    private boolean canOvverrideConsent(BaseAnalyticsEvent event) {
        // Only FirstSession and TrackingConsent events qualify.
        return (event instanceof AnalyticsEvent.FirstSession)
                || (event instanceof AnalyticsEvent.TrackingConsent);
    }

    public static synchronized AmplitudeSink getInstance() {
        if (s_instance == null) {
            // Each new instance gets a new delegate, so its event counter starts again at 1.
            s_instance = new AmplitudeSink(new AmplitudeDelegate());
        }

        return s_instance;
    }

    /**
     * After this, the next getInstance call builds a new sink and delegate.
     */
    public static synchronized void reset() {
        s_instance = null;
    }

    @Nullable
    public String getAnonymousId() {
        return m_amplitudeDelegate.getAnonymousId();
    }

    @Override
    public void log(@NonNull BaseAnalyticsEvent event) {
        // The bypass needs both conditions; before initialization, even consent and first-session
        // events go through the superclass.
        if (canOvverrideConsent(event) && isInitialized()) {
            m_realSink.log(event);
        } else {
            super.log(event);
        }
    }
}
