/*
 * Central logging path used by Analytics. Each event gets any missing current or previous screen
 * filled in from ScreenTracker, then passes through the EventFilterChain. Surviving events are
 * recorded in a 50-entry ring buffer and handed to the BackgroundAnalyticsDispatcher. Lifecycle
 * callbacks registered in the constructor forward pause and resume to the dispatcher, and on start
 * they record the activity name and update the screen. Sinks arrive later through setSinks, which
 * wraps them in a new AnalyticsDispatcher. reset unregisters the callbacks and clears history,
 * dispatcher and screen state.
 */
package com.here.components.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.components.states.StatefulActivity;
import com.here.components.utils.HereLog;
import com.here.components.utils.RingBuffer;
import com.here.components.utils.SimpleActivityLifecycleCallbacks;
import com.here.components.utils.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation class for public analytics functionality.
 * <p>
 * Methods should correspond to public analytics functionality and should be called from
 * {@link Analytics} class.
 */
public class AnalyticsImpl {
    public static final String LOG_TAG = "AnalyticsImpl";
    public static final String CRASHLYTICS_TAG = "AMPLITUDE";
    public static final boolean DEBUG = false;

    /**
     * Every sink-facing call, including online mode, user id and sink replacement, goes through
     * this dispatcher.
     */
    @NonNull
    public final BackgroundAnalyticsDispatcher m_dispatcher;
    @NonNull
    public final Application m_application;
    @NonNull
    public final EventFilterChain m_filterChain = new EventFilterChain();
    @NonNull
    public final ScreenTracker m_screenTracker = new ScreenTracker();
    /**
     * Holds "none" until the first activity starts; onActivityStateChange pairs it with each new
     * state.
     */
    @NonNull
    public String m_currentActivityName = "none";

    /**
     * Lets tests inject a dispatcher; the public constructor builds one from a FlushGuard.
     */
    @VisibleForTesting
    public AnalyticsImpl(@NonNull Application application,
                  @NonNull BackgroundAnalyticsDispatcher dispatcher) {
        m_application = application;
        m_dispatcher = dispatcher;

        // Every instance starts with a connectivity filter in its chain, before any filter added
        // through addEventFilter.
        addEventFilter(new ConnectivityEventFilter());
        // Starts offline until a caller switches online mode on.
        setOnlineMode(false);
        // Field initializers run before this constructor body, so the callbacks field is already
        // set when it is registered here.
        m_application.registerActivityLifecycleCallbacks(m_activityLifecycleCallbacks);
    }

    /** Forwards activity state changes to the dispatcher and tracks the current screen names. */
    public final Application.ActivityLifecycleCallbacks m_activityLifecycleCallbacks =
            new SimpleActivityLifecycleCallbacks() {
                @Override
                public void onActivityPaused(Activity activity) {
                    // Null activities are ignored, so sinks see only real pause and resume
                    // transitions.
                    if (activity != null) {
                        m_dispatcher.activityPause();
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (activity != null) {
                        m_dispatcher.activityResume();
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    if (activity != null) {
                        m_currentActivityName = getActivityName(activity);

                        // Stateful activities report screens themselves through
                        // onActivityStateChange; other activities get state "default", for example
                        // ("MapActivity", "default").
                        if (!(activity instanceof StatefulActivity)) {
                            m_screenTracker.changeCurrentScreen(m_currentActivityName, "default");
                        }
                    }
                }
            };

    /**
     * Stores logging log up to maximum size of 50 entries
     */
    @NonNull
    public RingBuffer<BaseAnalyticsEvent> m_loggingHistory = new RingBuffer<>(50);

    public AnalyticsImpl(@NonNull Application application, @NonNull FlushGuard flushGuard) {
        this(application, new BackgroundAnalyticsDispatcher(flushGuard));
    }

    @NonNull
    private String getActivityName(@NonNull Activity activity) {
        // An AnalyticsName implementation takes precedence over the class's simple name.
        if (activity instanceof AnalyticsName) {
            return ((AnalyticsName) activity).getAnalyticsName();
        } else {
            return activity.getClass().getSimpleName();
        }
    }

    // No-op debug logging hook
    public static void logd(@NonNull String message) {
    }

    public void addEventFilter(@NonNull EventFilter filter) {
        m_filterChain.add(filter);
    }

    public void flushAllEvents() {
        m_dispatcher.flushBlocking();
    }

    public void flushFirstTimeSessionEvent() {
        HereLog.wtf(CRASHLYTICS_TAG, "First time session");
        m_dispatcher.firstTimeSessionEvent();
    }

    public void flushTrackingConsentEvent() {
        HereLog.wtf(CRASHLYTICS_TAG, "Tracking consent");
        m_dispatcher.trackingConsentEvent();
    }

    /**
     * Removes all events from the logging history and returns them.
     *
     * @return A <code>List</code> with the data that was stored so far
     */
    @NonNull
    public List<BaseAnalyticsEvent> getAndClearLogHistory() {
        // The list is presized to the current count, and the loop removes entries until remove
        // returns null, leaving the buffer empty.
        List<BaseAnalyticsEvent> result = new ArrayList<>(m_loggingHistory.getSize());
        BaseAnalyticsEvent entry;
        while ((entry = m_loggingHistory.remove()) != null) {
            result.add(entry);
        }
        return result;
    }

    @NonNull
    public String getCurrentScreen() {
        return m_screenTracker.getCurrentScreen();
    }

    @NonNull
    public String getPreviousScreen() {
        return m_screenTracker.getPreviousScreen();
    }

    public void log(@NonNull BaseAnalyticsEvent event) {
        logd(String.format("Event(%s,%s,%s)", m_screenTracker.getCurrentScreen(),
                event.getId(), event.getProperties()));

        // Screens are filled only when null, so an event that already carries its screens keeps
        // them.
        if (event.getCurrentScreen() == null) {
            event.setCurrentScreen(m_screenTracker.getCurrentScreen());
        }

        if (event.getPreviousScreen() == null) {
            event.setPreviousScreen(m_screenTracker.getPreviousScreen());
        }

        // Apply filter
        BaseAnalyticsEvent result = m_filterChain.apply(event);

        // A null result means the chain dropped the event; it is then neither recorded in the
        // history nor dispatched. The history holds what the chain returned, not the original
        // event.
        if (result != null) {
            m_loggingHistory.add(result);
            m_dispatcher.log(result);
        }
    }

    public void onActivityStateChange(@NonNull String newState) {
        // The activity name is passed through nullToEmpty before it is handed to the tracker.
        m_screenTracker.changeCurrentScreen(Strings.nullToEmpty(m_currentActivityName), newState);
    }

    /**
     * Unregisters the lifecycle callbacks and resets the logging history, dispatcher and screen
     * tracker.
     */
    public synchronized void reset() {
        m_application.unregisterActivityLifecycleCallbacks(m_activityLifecycleCallbacks);
        // Earlier history is discarded and replaced with a buffer from the no-argument
        // constructor.
        m_loggingHistory = new RingBuffer<>();
        m_dispatcher.reset();
        m_screenTracker.reset();
    }

    /**
     * Sets external user id in all sinks.
     *
     * @param context      context passed to the sinks
     * @param externalUserId external user id to set
     */
    public void setExternalUserId(@NonNull Context context, @NonNull String externalUserId) {
        m_dispatcher.setExternalUserId(context, externalUserId);
    }

    public void setOnlineMode(boolean isOnline) {
        m_dispatcher.setOnline(isOnline);
    }

    public void setSinks(@NonNull List<AnalyticsSink> sinks) {
        // The whole dispatcher is replaced, so sinks set earlier stop receiving calls.
        m_dispatcher.setDispatcher(new AnalyticsDispatcher(sinks));
    }
}
