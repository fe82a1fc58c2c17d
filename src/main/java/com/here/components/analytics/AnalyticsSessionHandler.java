/*
 * Tracks the app's user session by counting started activities: the first start opens or continues
 * a session, and the last stop sends it to the background. When the app comes to the foreground
 * and no valid session exists, a new time-based ID is created. Every event that passes through the
 * analytics filter without an ID is stamped with the current one. While a session runs, the
 * handler records foreground and background time, data used since the start and the fastest
 * connection seen. It reports these in a background event, and tells listeners and an observable
 * about session starts and foreground changes.
 */
package com.here.components.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.account.HereAccountManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.components.utils.SimpleActivityLifecycleCallbacks;
import com.here.components.utils.StorageMediaManager;
import com.here.components.utils.TimeCounter;
import com.here.utils.MathUtils;
import com.here.utils.Preconditions;

import java.util.concurrent.CopyOnWriteArrayList;

/** This class tracks user session keeping the session ID and provides info about the session*/
public class AnalyticsSessionHandler {
    public static final boolean DEBUG = false;

    public static final String LOG_TAG = "AnalyticsSessionHandler";
    /**
     * The single shared instance. It is set through init or setInstance and read through
     * getInstance, all three synchronized on the class.
     */
    @SuppressLint("StaticFieldLeak")
    public static AnalyticsSessionHandler s_instance;
    @NonNull public final Application m_application;
    @NonNull public final AnalyticsImpl m_analyticsImpl;
    @NonNull public final SessionTimer m_sessionTimer;
    /**
     * Zero means no session has started yet. isSessionValid and onUserSessionBackground both test
     * for 0, so a generator must never return 0.
     */
    public long m_sessionId;
    /**
     * True from the last activity stop until the next first start; it keeps a second background
     * event from being logged.
     */
    public boolean m_userSessionWentToBackground;
    /**
     * Number of outstanding keep-alive requests. While it is above zero, a backgrounded session
     * stays valid, so a return to the foreground continues it instead of starting a new one.
     */
    public int m_sessionKeepAliveCount;
    /**
     * Upload and download byte totals captured at session start; the background event reports the
     * difference from the current totals.
     */
    public long m_sessionStartUploadData;
    public long m_sessionStartDownloadData;

    @NonNull public final TimeCounter m_foregroundTimer = new TimeCounter("foreground");
    @NonNull public final TimeCounter m_backgroundTimer = new TimeCounter("background");
    /**
     * Copy-on-write, so notifySessionStart can iterate while listeners add or remove themselves.
     * addIfAbsent stores each listener once.
     */
    public final CopyOnWriteArrayList<Listener> m_listeners = new CopyOnWriteArrayList<>();
    /**
     * Registered for connectivity broadcasts when a new session starts and unregistered when the
     * app goes to the background.
     */
    @NonNull public final FastestConnectionReceiver m_connectivityChangeReceiver = new FastestConnectionReceiver();
    /**
     * Replaceable through setSessionIdGenerator, for example with one that returns fixed IDs.
     */
    @NonNull public SessionIdGenerator m_sessionIdGenerator = new SessionIdGenerator();

    @NonNull
    public final Application.ActivityLifecycleCallbacks m_activityLifecycleCallbacks =
        new SimpleActivityLifecycleCallbacks() {
            // Counts activities between onStart and onStop across the app. Example: A starts (1,
            // foreground), B starts (2), A stops (1), B stops (0, background). Switching between
            // activities never reaches 0, so it does not end the session.
            public int m_startedActivitiesCount;

            @Override
            public void onActivityStarted(Activity activity) {
                m_startedActivitiesCount++;

                if (m_startedActivitiesCount == 1) {
                    onUserSessionForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                m_startedActivitiesCount--;

                if (m_startedActivitiesCount == 0) {
                    onUserSessionBackground();
                }
            }
        };

    @VisibleForTesting
    public AnalyticsSessionHandler(
        @NonNull final Application application,
        @NonNull AnalyticsImpl analyticsImpl,
        @NonNull SessionTimer sessionTimer) {
        m_application = application;
        m_analyticsImpl = analyticsImpl;
        m_sessionTimer = sessionTimer;

        // Lifecycle events arrive only after this registration; reset removes it again.
        application.registerActivityLifecycleCallbacks(m_activityLifecycleCallbacks);

        // Runs on events passing through the analytics implementation. Events that already carry a
        // nonzero ID keep it. m_sessionId is read when the filter runs, so events logged before
        // any session get 0.
        m_analyticsImpl.addEventFilter(event -> {
            if(event.getSessionId() == 0) {
                event.setSessionId(m_sessionId);
            }
            return event;
        });
    }

    /**
     * Builds the summary sent when the app leaves the foreground. Data is the byte difference
     * since session start: a download total of 5,000,000 against a start value of 3,000,000 passes
     * 2,000,000 bytes to bytesToKbytes. Timer totals are converted from milliseconds to seconds.
     * Online mode and storage are read now, not at session start.
     */
    @NonNull private AnalyticsEvent.SessionBackground createSessionBackgroundEvent() {
        int totalDownloadData = MathUtils.bytesToKbytes(
            AnalyticsEventUtils.getTotalDownloadConsumptionInBytes(m_application)
                - m_sessionStartDownloadData);

        int totalUploadData = MathUtils.bytesToKbytes(
            AnalyticsEventUtils.getTotalUploadConsumptionInBytes(m_application)
                - m_sessionStartUploadData);
        // Read before onUserSessionBackground unregisters the receiver, so it holds the fastest
        // type seen since the session began.
        AnalyticsEvent.ConnectionType connectionType = m_connectivityChangeReceiver.getFastestConnection();
        int foregroundSecs = MathUtils.milliSecondsToSeconds(m_foregroundTimer.getTotal());
        int backgroundSecs = MathUtils.milliSecondsToSeconds(m_backgroundTimer.getTotal());
        boolean isRoaming = NetworkManager.getInstance().isRoaming();
        boolean isUserSignedIn = HereAccountManager.isSignedIn();

        return new AnalyticsEvent.SessionBackground(foregroundSecs, backgroundSecs,
            0,
            totalDownloadData, totalUploadData, connectionType, isRoaming, isUserSignedIn,
            AnalyticsEvent.SessionBackground.MapTexture.DEFAULT, AnalyticsEvent.SessionBackground.MapLayer.NONE,
            GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get() ?
                AnalyticsEvent.Connection.ONLINE :
                AnalyticsEvent.Connection.OFFLINE,
            AnalyticsEventUtils.getUnitSystem(),
            false,
            getStorage());
    }

    private void fireForegroundSessionEvent() {
        m_analyticsImpl.log(new AnalyticsEvent.SessionForeground());
    }

    /**
     * Logs the start event before telling listeners, so anything a listener logs in response comes
     * after it.
     */
    private void fireStartSessionEvent() {
        AnalyticsEvent.Connection connectionType =
            GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get() ?
            AnalyticsEvent.Connection.ONLINE :
            AnalyticsEvent.Connection.OFFLINE;

        m_analyticsImpl.log(new AnalyticsEvent.SessionStart(connectionType));

        notifySessionStart();
    }

    /**
     * Null before init and after resetInstance.
     */
    @Nullable
    public static synchronized AnalyticsSessionHandler getInstance() {
        return s_instance;
    }

    /**
     * Maps a user data path on internal storage to MEMORY and any other path to EXTSDCARD.
     */
    @NonNull
    private AnalyticsEvent.SessionBackground.Storage getStorage() {
        return isPrimaryStorageInternal() ?
                AnalyticsEvent.SessionBackground.Storage.MEMORY :
                AnalyticsEvent.SessionBackground.Storage.EXTSDCARD;
    }

    /**
     * The new handler registers its lifecycle callbacks at once, then becomes the shared instance.
     */
    public static synchronized void init(
        @NonNull final Application application,
        @NonNull AnalyticsImpl analyticsImpl) {

        setInstance(new AnalyticsSessionHandler(
            application,
            analyticsImpl,
            new SessionTimer()));
    }

    private boolean isAlive() {
        return m_sessionKeepAliveCount > 0;
    }

    private boolean isPrimaryStorageInternal() {
        String rootPath = PackageLoaderPersistentValueGroup.getInstance().UserDiskPathPreference.get();
        return StorageMediaManager
            .getInstance(m_application)
            .isPathOnInternalStorage(rootPath);
    }

    /** A session is valid if has began and:
     *
     *   - user session is in foreground (always valid)
     *   - user session is in background but its being kept alive
     *   - user session is in background but a active SessionTimer exists
     *
     * */
    private boolean isSessionValid() {
        // never false if user session is in foreground
        return m_sessionId != 0 && (!m_userSessionWentToBackground || isAlive() || m_sessionTimer.isSessionOn());
    }

    private void notifySessionStart() {
        for (Listener listener: m_listeners) {
            listener.onSessionStart();
        }
    }

    /**
     * Runs when the started-activity count reaches 0. The foreground timer ends before the event
     * reads its total, and the event is logged before the receiver is unregistered. No background
     * event is logged while no session ID exists.
     */
    private void onUserSessionBackground() {
        // A second call with no foreground in between does nothing, so each foreground period is
        // reported once.
        if (m_userSessionWentToBackground) {
            return;
        }

        m_userSessionWentToBackground = true;
        m_backgroundTimer.start();
        m_foregroundTimer.end();

        // mark the end of the session
        if(m_sessionId != 0) {
            m_analyticsImpl.log(createSessionBackgroundEvent());
        }
        // Starts the SessionTimer's background period, which isSessionValid consults on the next
        // foreground.
        m_sessionTimer.startBackgroundTime();
        unregisterReceiverIfRegistered();
        UserSessionObservable.getInstance().notifyListeners(false);
    }

    /**
     * Runs when the first activity starts. If the previous session is still valid (foreground,
     * kept alive, or within the SessionTimer window), only a foreground event is logged. Otherwise
     * a new ID is made and every session baseline is reset.
     */
    private void onUserSessionForeground() {
        if (isSessionValid()) {
            fireForegroundSessionEvent();
        } else {
            m_sessionId = m_sessionIdGenerator.createNextId();
            // Starts from OFFLINE, so the value can only be replaced by broadcasts received during
            // this session.
            m_connectivityChangeReceiver.m_fastestConnection = AnalyticsEvent.ConnectionType.OFFLINE;

            m_application.registerReceiver(m_connectivityChangeReceiver,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            m_sessionStartUploadData =
                AnalyticsEventUtils.getTotalUploadConsumptionInBytes(m_application);

            m_sessionStartDownloadData =
                AnalyticsEventUtils.getTotalDownloadConsumptionInBytes(m_application);

            UserSessionObservable.getInstance().notifyListeners(true);
            fireStartSessionEvent();

            // reset foreground & background time
            m_foregroundTimer.reset();
            m_backgroundTimer.reset();
        }

        // Cleared after the branch, so isSessionValid above still saw the background state.
        m_userSessionWentToBackground = false;
        m_backgroundTimer.end();
        m_foregroundTimer.start();
    }

    /**
     * Detaches the callbacks and receiver before dropping the instance, so the discarded handler
     * stops reacting to lifecycle events.
     */
    public static synchronized void resetInstance() {
        if(s_instance != null) {
            s_instance.reset();
            setInstance(null);
        }
    }

    public static synchronized void setInstance(@Nullable AnalyticsSessionHandler instance) {
        s_instance = instance;
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered, for
     * example when a continued session goes to the background or reset runs twice. That case is
     * ignored.
     */
    private void unregisterReceiverIfRegistered() {
        try {
            m_application.unregisterReceiver(m_connectivityChangeReceiver);
        } catch (IllegalArgumentException e) {
            // do nothing
        }
    }
    public void addListener(@NonNull Listener listener) {
        m_listeners.addIfAbsent(listener);
    }

    /**
     * Each decrement must match an earlier increment; at zero the state check fails instead of
     * letting the count go negative.
     */
    public void decrementSessionKeepAliveCount() {
        Preconditions.checkState(m_sessionKeepAliveCount > 0);
        m_sessionKeepAliveCount--;
    }

    @VisibleForTesting
    public long getSessionId() {
        return m_sessionId;
    }

    public void incrementSessionKeepAliveCount() {
        m_sessionKeepAliveCount++;
    }

    public void removeListener(@NonNull Listener listener) {
        m_listeners.remove(listener);
    }

    /**
     * Only detaches the handler from the application; the session ID, timers and counters are left
     * as they are.
     */
    @VisibleForTesting
    public void reset() {
        m_application.unregisterActivityLifecycleCallbacks(m_activityLifecycleCallbacks);
        unregisterReceiverIfRegistered();
    }

    public void setSessionIdGenerator(@NonNull SessionIdGenerator sessionIdGenerator) {
        this.m_sessionIdGenerator = sessionIdGenerator;
    }

    /**
     * Keeps the fastest connection type reported during a session. The private constructor means
     * only the outer class creates it, and it sets the field directly when a session starts.
     */
    public static class FastestConnectionReceiver extends BroadcastReceiver {
        @NonNull public AnalyticsEvent.ConnectionType m_fastestConnection = AnalyticsEvent.ConnectionType.OFFLINE;

        private FastestConnectionReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the current type from the context on each broadcast rather than from the
            // intent. The value is kept only when isConnectionFaster says it beats the stored one.
            AnalyticsEvent.ConnectionType connection = AnalyticsEventUtils.getConnectionType(context);
            if(AnalyticsEventUtils.isConnectionFaster(m_fastestConnection, connection)) {
                m_fastestConnection = connection;
            }
        }

        @NonNull
        public AnalyticsEvent.ConnectionType getFastestConnection() {
            return m_fastestConnection;
        }
    }

    public static class SessionIdGenerator {
        /**
         * Wall-clock milliseconds, which in practice are never 0, the value reserved for no
         * session.
         */
        public long createNextId() {
            return System.currentTimeMillis();
        }
    }

    /**
     * Notified only when a new session starts, after its start event is logged; continued sessions
     * do not trigger it.
     */
    public interface Listener {
        void onSessionStart();
    }
}
