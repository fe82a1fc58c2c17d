/*
 * Analytics sink that sends events to the native HacAnalytics library. At construction the
 * delegate loads the native library and initializes it only if loading succeeds. For each event,
 * log() sets the session id and attaches the ids of running experiments and their variants. It
 * then sends the event through one of three delegate calls chosen by event type. The delegate
 * holds the session id and a per-session event counter that only two of those calls use.
 */
package com.here.components.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.util.Log;

import com.apptimize.ApptimizeTestInfo;
import com.getkeepsafe.relinker.ReLinker;
import com.getkeepsafe.relinker.ReLinkerInstance;
import com.here.components.apptimize.HereApptimize;
import com.here.components.backends.Servers;
import com.here.sdk.hacwrapper.HacAnalytics;
import com.here.sdk.hacwrapper.HacProperties;
import com.here.sdk.hacwrapper.HacSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class SegmentIoSink extends SimpleAnalyticsSink {
    private static final String LOG_TAG = SegmentIoSink.class.getSimpleName();
    /**
     * Property keys under which the experiment ids and the matching variant ids are attached as
     * JSON arrays.
     */
    static final String KEY_EXPERIMENTS = "experiments";
    static final String KEY_VARIANTS = "variants";
    private final SegmentIoDelegate m_segmentIoDelegate;

    public SegmentIoSink(Context context) {
        this(context, new SegmentIoDelegate());
    }

    /**
     * The delegate can be passed in, and init runs immediately, so native library loading begins
     * as soon as the sink exists.
     */
    SegmentIoSink(Context context, SegmentIoDelegate segmentIoDelegate) {
        m_segmentIoDelegate = segmentIoDelegate;
        m_segmentIoDelegate.init(context);
    }

    @Override
    public BaseAnalyticsEvent.Target getId() {
        return BaseAnalyticsEvent.Target.SEGMENTIO;
    }

    @Override
    public void log(BaseAnalyticsEvent event) {
        // Set before tracking so the counted calls below carry this event's session.
        m_segmentIoDelegate.setSessionId(event.getSessionId());

        // Added to every event before routing, including events sent without Amplitude.
        addExperimentInformation(event);

        // Reset before tracking, so a session-start event sent through track gets event id 1 and
        // the next counted event gets 2.
        if (event instanceof AnalyticsEvent.SessionStart) {
            m_segmentIoDelegate.resetEventId();
        }

        // MPAMetrics and NPS events go through the call that takes no session or event id and does
        // not advance the counter; NPSAmplitude goes only to Amplitude and does advance it.
        if (event instanceof MPAMetrics) {
            m_segmentIoDelegate.trackWithoutAmplitude(event.getId(), new HacProperties(event.getProperties()));
        } else if (event instanceof AnalyticsEvent.NPS) {
            m_segmentIoDelegate.trackWithoutAmplitude(event.getId(), new HacProperties(event.getProperties()));
        } else if (event instanceof AnalyticsEvent.NPSAmplitude) {
            m_segmentIoDelegate.trackOnlyInAmplitude(event.getId(), new HacProperties(event.getProperties()));
        } else {
            m_segmentIoDelegate.track(event.getId(), new HacProperties(event.getProperties()));
        }
    }

    /**
     * Both lists are filled in the same loop, so index i of experiments matches index i of
     * variants; for example tests 10 and 20 enrolled in variants 3 and 7 give ["10","20"] and
     * ["3","7"]. Null or empty test info still attaches two empty arrays.
     */
    private void addExperimentInformation(BaseAnalyticsEvent event) {
        List<String> testIds = new ArrayList<>();
        List<String> enrolledVariantIds = new ArrayList<>();

        Map<String, ApptimizeTestInfo> testInfo = HereApptimize.getTestInfo();
        if (testInfo != null && !testInfo.isEmpty()) {
            for (ApptimizeTestInfo singleTestInfo : testInfo.values()) {
                final Long testId = singleTestInfo.getTestId();
                testIds.add(Long.toString(testId));

                final long enrolledVariantId = singleTestInfo.getEnrolledVariantId();
                enrolledVariantIds.add(Long.toString(enrolledVariantId));
            }
        }
        event.put(KEY_EXPERIMENTS, new JSONArray(testIds));
        event.put(KEY_VARIANTS, new JSONArray(enrolledVariantIds));
    }

    @Override
    public void flush() {
        HacAnalytics.flush();
    }

    @Override
    public void setOnlineMode(boolean onlineMode) {
        // The flag is inverted for the library: setOnlineMode(false) calls setOfflineMode(true).
        m_segmentIoDelegate.setOnlineMode(onlineMode);
    }

    public String getAnonymousId() {
        return m_segmentIoDelegate.getAnonymousId();
    }

    static class SegmentIoDelegate {
        private long m_sessionId;
        /**
         * Starts at 1 and is post-incremented by track and trackOnlyInAmplitude, so ids run 1, 2,
         * 3 within a session.
         */
        private int m_eventId;

        SegmentIoDelegate() {
            resetEventId();
        }

        public void resetEventId() {
            m_eventId = 1;
        }

        void init(final Context context) {
            // On success the library is initialized with the analytics environment key; the
            // failure callback does nothing, so no initialization happens then.
            final ReLinker.LoadListener callback = new ReLinker.LoadListener() {
                @Override
                public void success() {
                    HacAnalytics.initialize(new HacSettings(context, Servers.getAnalyticsEnvironment().getKey(context)));
                }

                @Override
                public void failure(Throwable e) {
                }
            };
            loadAnalyticsLibrary(context, callback);
        }

        private void loadAnalyticsLibrary(Context context, ReLinker.LoadListener callback) {
            // The loader's log callback discards every message.
            ReLinkerInstance analyticsLibraryLoader = ReLinker.log(o -> {
            });
            // Loads the "analytics_jni" library with no version and reports the outcome to the
            // callback above.
            analyticsLibraryLoader.loadLibrary(context, "analytics_jni", null, callback);
        }

        void track(String id, HacProperties hacProperties) {
            try {
                // The argument is evaluated before the call, so the counter advances even when a
                // full database makes the call fail and the error is only logged.
                HacAnalytics.track(id, hacProperties, m_sessionId, m_eventId++);
            } catch (SQLiteFullException exception) {
                Log.e(LOG_TAG, "Error while tracking event " + exception.getMessage());
            }
        }

        void trackWithoutAmplitude(String id, HacProperties hacProperties) {
            try {
                HacAnalytics.trackWithoutAmplitude(id, hacProperties);
            } catch (SQLiteFullException exception) {
                Log.e(LOG_TAG, "Error while tracking event " + exception.getMessage());
            }
        }

        void trackOnlyInAmplitude(String id, HacProperties hacProperties) {
            // Unlike the other two tracking calls, nothing here catches a full-database error, so
            // it reaches the caller of log().
            HacAnalytics.trackOnlyInAmplitude(id, hacProperties, m_sessionId, m_eventId++);
        }

        String getAnonymousId() {
            return HacAnalytics.getAnonymousId();
        }

        void setOnlineMode(boolean onlineMode) {
            HacAnalytics.setOfflineMode(!onlineMode);
        }

        public void setSessionId(long sessionId) {
            m_sessionId = sessionId;
        }
    }
}
