/*
 * Tracks which activities are started and turns the Android activity callbacks into app-level
 * events. instantiateFor creates the single instance and registers it with the Application; a
 * started-activity counter then drives foreground and background reports, and the first start and
 * last stop set up and tear down power management and notify listeners. It also follows the
 * AllowOnlineConnection preference, pushing changes to analytics, offline collections, the map
 * engine and the account manager, and refreshes the account token whenever the app comes to the
 * foreground. Activities whose manifest metadata marks them as the startup activity are left out
 * of the counting.
 */
package com.here.components.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.internal.Extras;
import com.here.components.account.HereAccountManager;
import com.here.components.analytics.Analytics;
import com.here.components.collections.CollectionManager;
import com.here.components.sap.SapService;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class keeps track of current foreground status of the application.
 */
@SuppressLint("StaticFieldLeak")
public class ApplicationLifecycleManager
        implements Application.ActivityLifecycleCallbacks
{
    /**
     * Used in app's manifest to mark the start activity.
     */
    public static final String STARTUP_ACTIVITY_METADATA_KEY =
            "com.here.app.startup.activity";

    public static final String LOG_TAG = ApplicationLifecycleManager.class.getSimpleName();

    /**
     * Set by instantiateFor; reset and setInstance only change this reference and leave the
     * lifecycle callback registration as it is.
     */
    public static volatile ApplicationLifecycleManager s_instance;
    /**
     * Copy-on-write list: each loop walks a snapshot, so listeners added or removed inside a
     * callback take effect from the next event.
     */
    public final CopyOnWriteArrayList<Listener> m_listeners = new CopyOnWriteArrayList<>();

    @NonNull
    public final Context m_appContext;

    @NonNull
    public final HereAccountManager m_accountManager;

    /**
     * Activity that went to the background while not finishing; cleared when the counter next
     * moves from 0 to 1.
     */
    public Activity m_activityInBackground;
    public Activity m_currentActivity;
    public boolean m_started;
    /**
     * Global reference to the current window
     */
    public Window m_currentWindow;
    /**
     * On AllowOnlineConnection changes it updates analytics, asks the collection manager, when one
     * exists, to request the forced offline setting, and sets the map engine online mode;
     * switching to online also refreshes the account token.
     */
    public final PersistentValueChangeListener<Boolean> m_connectionListener = new PersistentValueChangeListener<Boolean>() {
        @Override
        public void onPreferenceValueChanged(Boolean newValue) {
            Analytics.setOnlineMode(newValue);

            CollectionManager collectionManager = CollectionManager.instance();
            if (collectionManager != null) {
                collectionManager.requestSetForceOffline();
            }

            try {
                MapEngine.setOnline(newValue);
            } catch (Exception e) {
                // ignored, the map engine keeps its previous online mode
            }

            if (newValue) {
                m_accountManager.tryRefresh(null);
            }
        }
    };

    /**
     * Number of started activities that are not ignored; above zero means foreground.
     */
    public int m_startedActivityCounter = 0;

    @VisibleForTesting
    public ApplicationLifecycleManager(@NonNull Context applicationContext) {
        // Keeps the application context even when another context is passed, so this static
        // instance holds no activity through it.
        m_appContext = applicationContext.getApplicationContext();
        m_accountManager = new HereAccountManager(m_appContext);
    }

    @NonNull
    public static synchronized ApplicationLifecycleManager getInstance() {
        if (s_instance == null) {
            throw new IllegalStateException("instantiateFor(Application)" +
                " was not called before getInstance()");
        }

        return s_instance;
    }

    /**
     * True only when the activity's manifest entry has STARTUP_ACTIVITY_METADATA_KEY set to true;
     * missing metadata, a false value or a failed lookup all let the callback proceed.
     */
    private boolean ignoreLifeCycleCallback(final Activity activity)
    {
        boolean ret = false;

        final String logStr = "ignoreLifeCycleCallback, checking: " +
                activity.getClass().getSimpleName();

        ComponentName componentName = activity.getComponentName();
        try
        {
            ActivityInfo activityInfo =
                m_appContext.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
            Bundle metaData = activityInfo.metaData;

            if (metaData != null &&
                    metaData.getBoolean(STARTUP_ACTIVITY_METADATA_KEY))
            {
                ret = true;
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.getStackTraceString(e);
        }

        return ret;
    }

    /**
     * Allowed once; a second call throws. Registering the new instance makes the Application send
     * it every activity callback.
     */
    public synchronized static ApplicationLifecycleManager instantiateFor(
            @NonNull Application application)
    {
        if (s_instance != null) {
            throw new IllegalStateException("Already instantiated: " + s_instance);
        }

        s_instance = new ApplicationLifecycleManager(application);
        application.registerActivityLifecycleCallbacks(s_instance);
        return s_instance;
    }

    /**
     * Tells each listener first, then, when coming to the foreground, refreshes the account token
     * with no callback.
     */
    private void reportForegroundStatus(boolean isInForeground)
    {
        String logStr = "reportForegroundStatus: " + isInForeground;

        for (Listener listener: m_listeners)
        {
            listener.onForegroundChanged(isInForeground);
        }
        if (isInForeground) {
            m_accountManager.tryRefresh(null);
        }
    }

    public static synchronized void reset() {
        s_instance = null;
    }

    public static void setInstance(ApplicationLifecycleManager lifecycleManager) {
        s_instance = lifecycleManager;
    }

    /**
     * The shared PowerManagementController is registered as a receiver for screen on, screen off
     * and battery changes, added as a lifecycle listener, then started. tearDownPowerManagement
     * unregisters and stops it but leaves it in the listener list, where the duplicate check in
     * addListener keeps a later setup from adding it twice.
     */
    private void setUpPowerManagement()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);

        PowerManagementController powerController = PowerManagementController.getInstance();
        m_appContext.registerReceiver(powerController, filter);

        addListener(powerController);
        powerController.start();
    }

    private void tearDownPowerManagement()
    {
        PowerManagementController powerController = PowerManagementController.getInstance();
        m_appContext.unregisterReceiver(powerController);

        powerController.stop();
    }

    /**
     * Adds a listener, if it is not a duplicate
     *
     * @param l listener to add
     */
    public void addListener(Listener l)
    {
        String logStr = "addForegroundModeListener " + l + " numListeners:" + m_listeners.size();

        // Null is ignored, and duplicates are found with contains, that is by equals.
        if (l != null && !m_listeners.contains(l))
        {
            m_listeners.add(l);
        }
    }

    /**
     * Returns currrent activity
     *
     * @return Activity current activity of app
     */
    public Activity getCurrentActivity() {
        return m_currentActivity;
    }

    /**
     * returns current window
     *
     * @return Window current window of app
     */
    public Window getCurrentWindow() {
        return m_currentWindow;
    }

    /**
     * Returns true if at least one activity is started.
     *
     * @return boolean true if the app is in the foreground
     */
    public boolean isInForeground()
    {
        return m_startedActivityCounter > 0;
    }

    public synchronized boolean isStarted() {
        return m_started;
    }

    /**
     * @return true if the app holds the given permission.
     */
    public boolean checkSelfPermission(@NonNull String permission) {
        return ContextCompat.checkSelfPermission(m_appContext, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        String logStr = "onActivityCreated: " + activity.getClass().getSimpleName();

        if (ignoreLifeCycleCallback(activity))
        {
            String ignoreStr = "onActivityCreated, ignoring: " + activity.getClass().getSimpleName();

            return;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        String logStr = "onActivityDestroyed: " + activity.getClass().getSimpleName();

        if (ignoreLifeCycleCallback(activity))
        {
            String ignoreStr = "onActivityDestroyed, ignoring: " + activity.getClass().getSimpleName();

            return;
        }

        // Checks the kept background activity, not the one being destroyed: if it is now finishing
        // as its task's root, the app closed while in the background; onLastActivityStopped does
        // nothing if the app already stopped.
        if (m_activityInBackground != null &&
            m_activityInBackground.isFinishing() &&
            m_activityInBackground.isTaskRoot())
        {
            String str = "onActivityDestroyed: " +
                "m_activityInBackground: " + m_activityInBackground +
                " isFinishing: " + m_activityInBackground.isFinishing();

            onLastActivityStopped();
        }
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        String logStr = "onActivityPaused: " + activity.getClass().getSimpleName();

        if (ignoreLifeCycleCallback(activity))
        {
            String ignoreStr = "onActivityPaused, ignoring: " + activity.getClass().getSimpleName();

            return;
        }
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        String logStr = "onActivityResumed: " + activity.getClass().getSimpleName();

        if (ignoreLifeCycleCallback(activity))
        {
            String ignoreStr = "onActivityResumed, ignoring: " + activity.getClass().getSimpleName();

            return;
        }

        // Resumes are forwarded with no counting; created, paused, destroyed and save-state
        // callbacks are not forwarded to listeners.
        for (Listener listener : m_listeners)
        {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        if (ignoreLifeCycleCallback(activity))
        {
            String ignoreStr = "onActivitySaveInstanceState, ignoring: " +
                activity.getClass().getSimpleName();

            return;
        }
        String logStr = "onActivitySaveInstanceState: " + activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        String logStr = "onActivityStarted: " + activity.getClass().getSimpleName();

        GeneralPersistentValueGroup prefs = GeneralPersistentValueGroup.getInstance();
        // Added on every start, before the ignore check, so startup activities register it too.
        prefs.AllowOnlineConnection.addListener(m_connectionListener);

        if (ignoreLifeCycleCallback(activity))
        {
            String ignoreStr = "onActivityStarted, ignoring: " + activity.getClass().getSimpleName();

            return;
        }

        // The window is kept together with the activity, and both are cleared when the counter
        // falls to zero.
        m_currentActivity = activity;
        m_currentWindow = m_currentActivity.getWindow();

        // m_started is false on the very first start and again after onLastActivityStopped, so the
        // app-level start runs before the counter is raised.
        if (!isStarted())
        {
            onFirstActivityStarted();
        }

        ++m_startedActivityCounter;

        String logBuilder = "onActivityStarted, " +
            "currentActivity: " + m_currentActivity +
            " cnt: " + m_startedActivityCounter;

        // A move from 0 to 1 means the app came to the foreground. Example: A stops (1 to 0) and
        // then B starts (0 to 1), giving a foreground report; B starting before A stops goes 1, 2,
        // 1 with no report.
        if (m_startedActivityCounter == 1) {
            reportForegroundStatus(true);

            if (m_activityInBackground != null)
            {
                String releaseStr = "Releasing reference to background activity: " +
                    m_activityInBackground.getClass().getSimpleName();

                m_activityInBackground = null;
            }
        }

        for (Listener listener: m_listeners)
        {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(final Activity activity)
    {
        String logStr = "onActivityStopped: " + activity.getClass().getSimpleName();

        if (ignoreLifeCycleCallback(activity))
        {
            String ignoreStr = "onActivityStopped, ignoring: " + activity.getClass().getSimpleName();

            return;
        }

        // Lowered before the checks, so the activity being stopped is already left out of the
        // count.
        --m_startedActivityCounter;

        String logBuilder = "onActivityStopped, " +
            "currentActivity: " + m_currentActivity +
            " cnt: " + m_startedActivityCounter;

        // No started activity remains. A finishing task root ends the app with no background
        // report; an activity not finishing, as after pressing Home, is kept as background and
        // background is reported; a finishing activity that is not the root gets neither.
        if (m_startedActivityCounter <= 0)
        {
            if (m_currentActivity != null &&
                m_currentActivity.isFinishing() &&
                m_currentActivity.isTaskRoot())
            {
                onLastActivityStopped();
            }

            if (m_currentActivity != null && !m_currentActivity.isFinishing())
            {
                m_activityInBackground = m_currentActivity;

                reportForegroundStatus(false);

                String keepStr = "Keeping a reference to background activity: " +
                    m_activityInBackground.getClass().getSimpleName();
            }

            // Cleared in every case so no stale activity or window is returned while in the
            // background.
            m_currentWindow = null;
            m_currentActivity = null;
        }

        for (Listener listener: m_listeners)
        {
            listener.onActivityStopped(activity);
        }
    }

    /**
     * SapService and power management are set up before listeners get onApplicationStarted, and
     * m_started is raised only after all listeners ran.
     */
    @VisibleForTesting
    public synchronized void onFirstActivityStarted()
    {
        SapService.init(m_appContext);
        setUpPowerManagement();

        for (Listener listener: m_listeners)
        {
            listener.onApplicationStarted(m_appContext);
        }

        m_started = true;
    }

    @VisibleForTesting
    public synchronized void onLastActivityStopped()
    {
        // Makes repeated stops harmless: onActivityStopped and onActivityDestroyed may both call
        // this for the same exit, and restartApplication calls it too.
        if (!m_started)
        {
            return;
        }

        tearDownPowerManagement();

        for (Listener listener: m_listeners)
        {
            listener.onApplicationStopped(m_appContext);
        }

        // Forces buffered cache operations to the file system; skipped when no cache is installed.
        HttpResponseCache httpResponseCache = HttpResponseCache.getInstalled();
        if (httpResponseCache != null) {
            httpResponseCache.flush();
        }

        // Cleared last so the next onActivityStarted runs onFirstActivityStarted again.
        m_started = false;
    }

    /**
     * Refreshes the account token to keep the token up to date.
     */
    public void refreshToken(@NonNull HereAccountManager.HereAccountResultListener
        <HereAccountManager.RefreshTokenResult> callback
    ) {
        m_accountManager.tryRefresh(callback);
    }

    public void removeListener(Listener l)
    {
        String logStr = "removeForegroundModeListener " + l + " numListeners:" + m_listeners.size();

        // Unlike addListener, null is passed through; the list then simply finds nothing to
        // remove.
        m_listeners.remove(l);
    }

    /**
     * Cleanly restarts the application process
     */
    public void restartApplication()
    {
        // The map service is shut down first, then the app-level stop and listener notifications
        // run, and only then does the process exit, so listeners run while the process is still
        // alive.
        Extras.MapEngine.shutdownService();
        onLastActivityStopped();

        for (Listener listener : m_listeners)
        {
            listener.onApplicationRestarting();
        }

        restartProcess();
    }

    @SuppressFBWarnings(
        value = "DM_EXIT",
        justification = "Restarting process")
    @VisibleForTesting
    public void restartProcess()
    {
        // Ends the JVM with status 0; kept as its own public method so tests can replace it.
        System.exit(0);
    }

    /**
     * Besides these app-level events, listeners receive the activity started, resumed and stopped
     * callbacks forwarded by this class.
     */
    public interface Listener extends Application.ActivityLifecycleCallbacks
    {
        void onApplicationRestarting();

        /**
         * Callback for when first activity has started.
         */
        void onApplicationStarted(@NonNull Context context);

        /**
         * Callback for when last activity has stopped.
         */
        void onApplicationStopped(@NonNull Context context);

        /**
         * Called when app goes from foreground to background and vice versa
         *
         * @param isInForeground
         *            True for foreground, false for background
         */
        void onForegroundChanged(boolean isInForeground);
    }
}
