/*
 * Measures how long it takes for the app's task to come to the foreground and reach its first
 * qualifying activity resume, and reports this to listeners. Application lifecycle callbacks,
 * registered in the constructor, count started activities to tell whether the task is in the
 * foreground. An activity that is created or restarted while none are started begins a
 * measurement. A later resume posts the result to the main thread and clears the state. A single
 * shared instance is created by init, read through getInstance and torn down by resetInstance.
 */
package com.here.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.AppPersistentValueGroup;
import com.here.app.ExternalIntentActivity;
import com.here.app.InitActivity;
import com.here.app.LauncherActivity;
import com.here.components.core.AppInitManager;
import com.here.components.core.BaseActivity;
import com.here.components.core.SimpleActivityLifecycleListener;
import com.here.components.permissions.PermissionsHelper;
import com.here.components.utils.SimpleActivityLifecycleCallbacks;
import com.here.components.utils.TimeSource;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskLaunchDetector {

    public enum EntryPoint {
        LAUNCHER, // clicking on the launcher icon
        EXTERNAL, // any external place, ex: a link in a browser, notifications
        UNKNOWN
    }

    public interface Listener {

        /**
         * elapsedTime is in TimeSource.getUpTime units, isApplicationInitialLaunch tells whether
         * app init was pending when measuring began, and wasFTUE receives the isPreDrawReady flag.
         */
        void onTaskResumed(EntryPoint entryPoint, long elapsedTime,
                           boolean isApplicationInitialLaunch, boolean wasFTUE);
    }

    /**
     * Set only by the first init call; later init calls are ignored until resetInstance clears it.
     */
    @SuppressLint("StaticFieldLeak")
    public static TaskLaunchDetector s_instance;

    @NonNull
    public final Application m_application;
    public final Handler m_handler = new Handler(Looper.getMainLooper());
    public final AppInitManager m_appInitManager;
    public final TimeSource m_timeSource;
    /**
     * When no measurement is running, m_isInitial is false, m_launchBeginTime is -1 and
     * m_entryPoint is null; a non-null m_entryPoint is what marks a measurement as running.
     */
    public boolean m_isInitial;
    public long m_launchBeginTime;

    public EntryPoint m_entryPoint;

    /**
     * Iteration works on a snapshot, so a listener may add or remove listeners during a
     * notification.
     */
    public final CopyOnWriteArrayList<Listener> m_listeners = new CopyOnWriteArrayList<>();

    /**
     * Started-but-not-stopped activities; any value above zero means the task is in the
     * foreground.
     */
    public int m_startedActivitiesCounter;

    /**
     * @return null if the instance has not been initialized yet
     * @see #init(Application, AppInitManager, TimeSource)
     */
    public static synchronized TaskLaunchDetector getInstance() {
        return s_instance;
    }

    public static synchronized void init(@NonNull final Application application,
                                         @NonNull final AppInitManager appInitManager,
                                         @NonNull final TimeSource timeSource) {
        if (s_instance == null) {
            s_instance = new TaskLaunchDetector(application, appInitManager, timeSource);
        }
    }

    public static synchronized void resetInstance() {
        if (s_instance != null) {
            // Unregisters the callbacks before the instance is dropped, so the old instance stops
            // reacting once a new one is made by init.
            s_instance.reset();
            s_instance = null;
        }
    }

    public TaskLaunchDetector(@NonNull final Application application,
                              @NonNull final AppInitManager appInitManager,
                              @NonNull final TimeSource timeSource) {
        m_application = application;
        m_appInitManager = appInitManager;
        m_timeSource = timeSource;
        m_application.registerActivityLifecycleCallbacks(m_activityLifecycleCallbacks);
        resetMeasure();
    }

    public void addListener(@NonNull final Listener listener) {
        // A listener that is already registered is not added a second time, so it is notified
        // once.
        m_listeners.addIfAbsent(listener);
    }

    public void removeListener(@NonNull final Listener listener) {
        m_listeners.remove(listener);
    }

    public void reset() {
        m_application.unregisterActivityLifecycleCallbacks(m_activityLifecycleCallbacks);
    }

    @NonNull
    public final BaseActivity.ActivityLifecycleListener m_activityRestartListener = new SimpleActivityLifecycleListener() {
        @Override
        public void onActivityRestarted(@NonNull final BaseActivity activity) {
            // A restarted activity with a started count of zero means the task is coming back from
            // the background, because the restart callback arrives before onActivityStarted
            // increments the counter.
            if (!isTaskInForeground()) {
                startMeasureIfNotStarted(getEntryPoint(activity));
            }
        }
    };

    @NonNull
    public final Application.ActivityLifecycleCallbacks m_activityLifecycleCallbacks =
            new SimpleActivityLifecycleCallbacks() {
                /**
                 * IMPORTANT: keep in mind that #onCreate must be called by system before any
                 * other lifecycle callback (resumed/started/...)
                 */
                @Override
                public void onActivityCreated(final Activity activity, final Bundle savedState) {
                    // If a measurement is already running, for example one begun by an UNKNOWN
                    // activity, an ExternalIntentActivity created before the resume changes the
                    // entry point to EXTERNAL.
                    if (!isTaskInForeground()) {
                        startMeasureIfNotStarted(getEntryPoint(activity));
                    } else if (m_entryPoint != null && getEntryPoint(activity) == EntryPoint.EXTERNAL) {
                        //check that there's an activity in the back stack that was launched from
                        //the external context
                        m_entryPoint = EntryPoint.EXTERNAL;
                    }
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).addLifecycleListener(m_activityRestartListener);
                    }
                }

                @Override
                public void onActivityResumed(final Activity activity) {
                    // Only an InitActivity can set this, when mandatory permissions are missing or
                    // this is the first run; it lets that resume end the measurement and is
                    // reported as wasFTUE.
                    final boolean isPreDrawReady = activity instanceof InitActivity
                            && (!PermissionsHelper.areMandatoryPermissionsGranted(activity)
                            || AppPersistentValueGroup.getInstance().FirstRun.get());

                    // Reporting and then resetting means only the first qualifying resume of a
                    // measurement notifies listeners; later resumes see a null entry point.
                    if (m_entryPoint != null && (activity instanceof BaseActivity || isPreDrawReady)) {
                        notifyTaskResumed(m_entryPoint, m_launchBeginTime, m_isInitial, isPreDrawReady);
                        resetMeasure();
                    }
                }

                @Override
                public void onActivityStarted(final Activity activity) {
                    // Only the transition from 0 to 1 counts; onTaskForegroundStateChanged does
                    // nothing for true.
                    if (++m_startedActivitiesCounter == 1) {
                        onTaskForegroundStateChanged(true);
                    }
                }

                @Override
                public void onActivityStopped(final Activity activity) {
                    // When the count drops to 0, any unfinished measurement is discarded so it is
                    // not carried into the next return to the foreground.
                    if (--m_startedActivitiesCounter == 0) {
                        onTaskForegroundStateChanged(false);
                    }
                }
            };

    private void onTaskForegroundStateChanged(final boolean isInForeground) {
        if (!isInForeground) {
            // reset the measure in case the user just comes back later
            resetMeasure();
        }
    }

    private boolean isTaskInForeground() {
        return m_startedActivitiesCounter > 0;
    }

    /**
     * A null activity fails both instanceof tests and gives UNKNOWN.
     */
    public EntryPoint getEntryPoint(@Nullable final Activity activity) {
        if (activity instanceof LauncherActivity) {
            return EntryPoint.LAUNCHER;
        } else if (activity instanceof ExternalIntentActivity) {
            return EntryPoint.EXTERNAL;
        }
        return EntryPoint.UNKNOWN;
    }

    private void resetMeasure() {
        m_isInitial = false;
        m_launchBeginTime = -1;
        m_entryPoint = null;
    }

    /**
     * Only the first call of a measurement records the values, so later created or restarted
     * activities keep the original start time and entry point.
     */
    private void startMeasureIfNotStarted(final EntryPoint entryPoint) {
        if (m_entryPoint == null) {
            final AppInitManager.InitState initState = m_appInitManager.getInitState();
            m_isInitial = initState == AppInitManager.InitState.NOT_INITIALIZED
                    || initState == AppInitManager.InitState.INITIALIZING;
            m_launchBeginTime = m_timeSource.getUpTime();
            m_entryPoint = entryPoint;
        }
    }

    /**
     * The values are passed in because resetMeasure clears the fields right after the post; for
     * example, a begin time of 1000 and a runnable running at 1450 report 450, including the time
     * spent in the queue.
     */
    private void notifyTaskResumed(final EntryPoint entryPoint, final long launchBeginTime,
                                   final boolean isInitial, final boolean isPreDrawReady) {
        m_handler.post(new Runnable() {
            @Override
            public void run() {
                final long elapsedTime = m_timeSource.getUpTime() - launchBeginTime;
                for (Listener listener : m_listeners) {
                    listener.onTaskResumed(entryPoint, elapsedTime, isInitial, isPreDrawReady);
                }
            }
        });
    }
}
