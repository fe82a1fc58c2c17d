/*
 * Drives one-time startup of the map components and reports the outcome to registered listeners.
 * initApplication installs the HTTP response cache, moves the state to INITIALIZING, sets the map
 * engine credentials and online mode, checks that the disk cache directory can be created, then
 * builds a sequence of background tasks on a five-thread pool and runs it asynchronously through
 * InitGraph. Each outcome goes through setInitState, which stores the new state and map factory
 * error, posts a one-shot notification to the listeners on the main thread and logs failures.
 * Static helpers build and read the init intent and start the exit command flow.
 */
package com.here.components.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.internal.Extras;
import com.here.components.concurrent.NamedExecutors;
import com.here.components.utils.ApplicationContextProvider;
import com.here.components.utils.HereLog;
import com.here.components.utils.PerfTimer;
import com.here.components.utils.StorageMediaManager;
import com.here.utils.FileUtils;
import com.here.utils.Preconditions;
import com.nokia.maps.MapSettings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * This class performs asynchronous initialization of map resources and notifies the
 * registered {@link ApplicationInitListener}s when initialization is complete.
 */
public class AppInitManager {

    public static final String LOG_TAG = AppInitManager.class.getSimpleName();

    /**
     * Lazily created by getInstance; setInstance and reset replace or clear it, so the next
     * getInstance after reset builds a fresh manager in NOT_INITIALIZED state.
     */
    public static volatile AppInitManager s_instance;
    /**
     * Raised by exitApplication and read back through isExpectingExitCommand until
     * resetExpectingExitCommand clears it.
     */
    public static boolean s_expectingExitCommand;

    /**
     * Static keys of type InitGraph.DependencyKey, the same key type that indexes the
     * completed-task map passed to onExecutedGraph.
     */
    @NonNull
    public static final InitGraph.DependencyKey<InitStateEngineError> INIT_APP_FUTURE = new InitGraph.DependencyKey<>();
    @NonNull
    public static final InitGraph.DependencyKey<Void> MIGRATE_OFFLINE_MAPS_FUTURE = new InitGraph.DependencyKey<>();

    @NonNull
    public static final InitGraph.DependencyKey<OnEngineInitListener.Error> INIT_MAP_FACTORY_FUTURE = new InitGraph.DependencyKey<>();
    @NonNull
    public static final InitGraph.DependencyKey<Void> INIT_MAP_COMPONENTS_FUTURE = new InitGraph.DependencyKey<>();
    @NonNull
    public static final InitGraph.DependencyKey<Void> INIT_ACTIVITY_DEPENDED_FUTURE = new InitGraph.DependencyKey<>();

    /**
     * The type of the initialization state for Application components.
     */
    public enum InitState {
        NOT_INITIALIZED, INITIALIZING, INITIALIZED,
        FAILED, FAILED_SHARED_STORAGE, FAILED_BAD_REMOVE_STORAGE;

        /**
         * True only for FAILED, FAILED_SHARED_STORAGE and FAILED_BAD_REMOVE_STORAGE;
         * NOT_INITIALIZED, INITIALIZING and INITIALIZED all return false.
         */
        public static boolean isFailure(@NonNull final InitState initState) {
            return (initState == FAILED ||
                    initState == FAILED_BAD_REMOVE_STORAGE ||
                    initState == FAILED_SHARED_STORAGE);
        }
    }

    /**
     * The interface used for notifications when an HERE platform components initialization state is changed.
     */
    public interface ApplicationInitListener {
        void onApplicationInitializationComplete(InitState initState);
    }

    /**
     * Copy-on-write set: a listener added twice is held once, and the posted notification can copy
     * the set and later removeAll without locking while other threads add or remove.
     */
    public final Set<ApplicationInitListener> m_initListeners = new CopyOnWriteArraySet<>();

    /**
     * Reset to null when initApplication starts a run and overwritten by every setInitState call;
     * the graph listener's failure paths pass the current value back in unchanged.
     */
    public OnEngineInitListener.Error m_mapFactoryInitError = null;
    /**
     * Volatile so the re-entry check in initApplication and isInitialized, which take no lock, see
     * writes made on other threads.
     */
    public volatile InitState m_initState = InitState.NOT_INITIALIZED;
    /**
     * Set by initHttpCacheOnce; it stays true even when the install failed with an IOException.
     */
    public volatile boolean m_httpCacheInitialized = false;
    /**
     * Created anew on each initApplication run that passes the storage check, and shut down by the
     * graph listener once the graph has run.
     */
    public ExecutorService m_executorService;
    /**
     * Optional extra task placed in the background sequence after the map factory task and before
     * EvaluateInitErrorsTask; it must be set before initApplication builds that sequence to take
     * part.
     */
    public InitGraph.BaseCallable<?> m_initAppGraph;

    /**
     * Builds the com.here.intent.action.INIT intent carrying the saved instance state, which may
     * be null, and, only when given, the intent to start after a successful init.
     */
    public static Intent createInitIntent(@Nullable final Intent successIntent, @Nullable Bundle instanceState) {
        Intent intent = new Intent("com.here.intent.action.INIT");
        intent.putExtra("BaseActivity.EXTRA_SAVED_INSTANCE", instanceState);

        if (successIntent != null) {
            intent.putExtra("com.here.intent.extra.EXTRA_INIT_SUCCESS_INTENT", successIntent);
        }
        return intent;
    }

    /**
     * Exits this application by starting the init activity with the exit command extra.
     * @param context context
     */
    public static void exitApplication(@NonNull Context context) {
        // No success intent and no saved state, so the exit request carries only the exit flag
        // added below.
        final Intent intent = createInitIntent(null, null);

        // resolve the explicit component for the init action
        ComponentName componentName = HereIntent.getComponentName(intent.getAction(), context);
        intent.setComponent(componentName);

        // NEW_TASK allows starting from a non-activity context, CLEAR_TASK removes the activities
        // already in the target task, and EXCLUDE_FROM_RECENTS keeps the exit task out of the
        // recents list.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK  |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        );

        intent.putExtra("com.here.intent.extra.EXTRA_INIT_EXIT_COMMAND", true);

        // Raised before startActivity, so isExpectingExitCommand already reports true when the
        // init activity handles the intent; it stays true until resetExpectingExitCommand.
        s_expectingExitCommand = true;

        context.startActivity(intent);
    }

    /**
     * Reads and then strips the saved state extra, so a second call on the same intent returns
     * null and the bundle is not carried along if the intent is reused.
     */
    public static Bundle getAndRemoveSavedInstanceState(final Intent intent) {
        final Bundle savedInstanceState = intent.getBundleExtra("BaseActivity.EXTRA_SAVED_INSTANCE");
        intent.removeExtra("BaseActivity.EXTRA_SAVED_INSTANCE");
        return savedInstanceState;
    }

    @Nullable
    private InitGraph.BaseCallable<?> getInitAppGraph() {
        return m_initAppGraph;
    }

    /**
     * Synchronized lazy creation; s_instance was just assigned whenever it was null, so
     * checkNotNull only guards the returned reference.
     */
    @NonNull
    public static synchronized AppInitManager getInstance() {
        if (s_instance == null) {
            s_instance = new AppInitManager();
        }
        return Preconditions.checkNotNull(s_instance);
    }

    /**
     * Installs a 100 * 1024 * 1024 = 104,857,600 byte HTTP response cache in the http folder under
     * the app cache directory. An IOException is logged and still marks the cache as handled, so
     * it is not retried; any other exception skips the flag, so the next call tries again. The
     * lock keeps two concurrent calls from both installing.
     */
    private synchronized void initHttpCacheOnce(Context applicationContext) {
        if (!m_httpCacheInitialized) {
            try {
                try {
                    HttpResponseCache.install(new File(applicationContext.getCacheDir(), "http"), 100 * 1024 * 1024);
                } catch (IOException e) {
                    String msg = "HTTP response cache installation failed: " + e;
                    Log.w(LOG_TAG, msg, e);
                }
                m_httpCacheInitialized = true;
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean isExpectingExitCommand() {
        return s_expectingExitCommand;
    }

    /**
     * The build's expiry date in ms since the epoch, from the application's "validUntil" meta-data;
     * 0 (already expired) when the build names none.
     */
    public static long getValidUntil() {
        final Context context = ApplicationContextProvider.getApplicationContext();
        try {
            final Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            final Object validUntil = metaData != null ? metaData.get("validUntil") : null;
            return validUntil != null ? Long.parseLong(validUntil.toString()) : 0;
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Joins state, map factory error, exception text and message, and extra info into one
     * multi-line report logged at wtf level; null arguments print as null, except a null
     * throwable, whose two lines are left out.
     */
    public static void logInitFailure(
            @Nullable final InitState initState,
            @Nullable final OnEngineInitListener.Error mapFactoryError,
            @Nullable final Throwable throwable,
            @Nullable final String additionalInfo) {
        final String newLine = System.getProperty("line.separator");

        StringBuilder sb = new StringBuilder();
        sb
                .append("Init Failed with: ").append(newLine)
                .append("MapFactoryError: ").append(mapFactoryError).append(newLine)
                .append("InitState: ").append(initState).append(newLine);

        if (throwable != null) {
            sb
                    .append("Exception: ").append(throwable).append(newLine)
                    .append("Exception Message: ").append(throwable.getMessage()).append(newLine);
        }
        sb.append("Additional Info: ").append(additionalInfo);
        HereLog.wtf(LOG_TAG, sb.toString(), throwable);
    }

    /**
     * Listeners always run on the main thread. They read m_initState when the posted runnable
     * runs, not when it is posted. Each registration gets at most one callback, because each
     * notified listener is removed afterwards.
     */
    private synchronized void notifyInitListeners() {
        // The snapshot is taken when the runnable runs on the main thread, so listeners added
        // after posting are notified too, and removing only the snapshot keeps listeners added
        // during the callbacks for the next notification.
        new Handler(Looper.getMainLooper()).post(() -> {
            final List<ApplicationInitListener> notified = new ArrayList<>(m_initListeners);
            for (ApplicationInitListener listener : notified) {
                listener.onApplicationInitializationComplete(m_initState);
            }
            m_initListeners.removeAll(notified);
        });
    }

    /**
     * Clears the singleton without taking the class lock; the next getInstance builds a new
     * manager.
     */
    public static void reset() {
        s_instance = null;
    }

    public static void resetExpectingExitCommand() {
        s_expectingExitCommand = false;
    }

    public static synchronized void setInstance(AppInitManager instance) {
        s_instance = instance;
    }

    /**
     * Takes the two-element id and code array from InitMapFactoryTask.decryptIdAndCode and passes
     * element 0 as the app id and element 1 as the app token; initApplication calls this before
     * queuing the map factory task.
     */
    public static void setMapEngineServerEnvironment(@NonNull final Context context) {
        String[] idCodePair = InitMapFactoryTask.decryptIdAndCode(context);
        Extras.MapEngine.setAppIdAppToken(idCodePair[0], idCodePair[1]);
    }

    /**
     * Shuts down the Map Service and exits this application, see
     * {@link AppInitManager#exitApplication(Context)}.
     * @param context context
     */
    public static void shutDownMapServiceAndExitApplication(@NonNull Context context) {
        Extras.MapEngine.shutdownService();
        exitApplication(context);
    }

    /**
     * Add initialization listener to the manager.
     *
     * @param initListener Listener to be added to internal interest list.
     */
    public synchronized void addInitListener(final ApplicationInitListener initListener) {
        // Null is ignored; a listener added after the last notification waits for the next
        // setInitState call.
        if (initListener != null) {
            m_initListeners.add(initListener);
        }
    }

    @VisibleForTesting
    public ExecutorService getExecutor() {
        return m_executorService;
    }

    /**
     * Factory hooks that initApplication uses to build the map component and map factory tasks, so
     * a subclass can supply its own tasks.
     */
    public InitMapComponentsTask getInitMapComponentsTask(final Application applicationContext) {
        return new InitMapComponentsTask(applicationContext);
    }

    public InitMapFactoryTask getInitMapFactoryTask(final Context applicationContext) {
        return new InitMapFactoryTask(Preconditions.checkNotNull(applicationContext));
    }

    public synchronized InitState getInitState() {
        return m_initState;
    }

    @Nullable
    public OnEngineInitListener.Error getMapFactoryInitError() {
        return m_mapFactoryInitError;
    }

    /**
     * Perform static initialization of application components:
     * MapLoader offline package, sdcard check, map components etc.
     *
     * @param context Context of an activity.
     */
    public void initApplication(@NonNull Context context) {

        final PerfTimer timer = new PerfTimer(this);
        timer.start();

        try {
            Context applicationContext = context.getApplicationContext();

            // Runs on every call, before the re-entry check, but the cache is installed only once.
            initHttpCacheOnce(applicationContext);

            // If initialization started, re-entry here - escape out.
            if (m_initState == InitState.INITIALIZING ||
                    m_initState == InitState.INITIALIZED) {
                return;
            }

            // Reached only from NOT_INITIALIZED or one of the three failure states, so calling
            // again after a failure starts a fresh attempt.
            m_initState = InitState.INITIALIZING;

            setMapEngineServerEnvironment(applicationContext);
            // Actual values will be provided in setInitState
            m_mapFactoryInitError = null;

            // Applies the stored AllowOnlineConnection preference before any task runs; later
            // changes reach the engine through ApplicationLifecycleManager's connection listener.
            MapEngine.setOnline(GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get());
            StorageMediaManager storageMediaManager = StorageMediaManager.getInstance(applicationContext);
            // The cache root is selected first so MapSettings.getDiskCachePath reports the chosen
            // location; storage counts as usable only when createDirectoryIfNeeded returns
            // non-null.
            storageMediaManager.selectDiskCacheRootPath();
            String diskCachePath = MapSettings.getDiskCachePath();
            boolean isSdCardOk = (FileUtils.createDirectoryIfNeeded(diskCachePath) != null);

            if (!isSdCardOk) {
                final String errorMessage = "Error on application initialization: " +
                        "no sdcard or available or no disk space or no permission " +
                        "to file system (directory=" + diskCachePath + ")";

                final String externalState = Environment.getExternalStorageState();
                // Chosen from the external storage state: MEDIA_BAD_REMOVAL gives
                // FAILED_BAD_REMOVE_STORAGE, MEDIA_SHARED (storage shared over USB) gives
                // FAILED_SHARED_STORAGE, and any other state stays FAILED.
                InitState initState = InitState.FAILED;

                if (Environment.MEDIA_BAD_REMOVAL.equals(externalState)) {
                    initState = InitState.FAILED_BAD_REMOVE_STORAGE;
                } else if (Environment.MEDIA_SHARED.equals(externalState)) {
                    initState = InitState.FAILED_SHARED_STORAGE;
                }

                final String additionalInfo = "initState=" + initState +
                        ", externalStorageState=" + externalState;

                // Reported with FILE_RW_ERROR before any thread pool exists, so no background task
                // runs on this path.
                setInitState(
                        initState,
                        OnEngineInitListener.Error.FILE_RW_ERROR,
                        "externalStorageState=" + externalState +
                                "diskCachePath=" + diskCachePath);
                return;
            }

            // Five worker threads named after LOG_TAG, one new pool for each run that passes the
            // storage check.
            m_executorService = NamedExecutors.newFixedThreadPool(5, LOG_TAG);
            InitGraph initGraph = new InitGraph(m_executorService);

            // The list order is the order handed to InitGraph.sequence: offline map migration, a
            // waitForAll entry, map components, map factory, the optional app graph, error
            // evaluation, and a final waitForAll.
            List<InitGraph.BaseCallable<?>> backgroundTasks = new ArrayList<>();
            backgroundTasks.add(new MigrateOfflineMapsTask());
            backgroundTasks.add(InitGraph.waitForAll());
            backgroundTasks.add(getInitMapComponentsTask((Application) applicationContext));
            backgroundTasks.add(getInitMapFactoryTask(applicationContext));

            if (getInitAppGraph() != null) {
                backgroundTasks.add(getInitAppGraph());
            }
            // EvaluateInitErrorsTask is given this manager; onExecutedGraph below sets no state
            // itself.
            backgroundTasks.add(new EvaluateInitErrorsTask(this));
            backgroundTasks.add(InitGraph.waitForAll());

            InitGraph.BaseCallable<?> backgroundGraph = InitGraph.sequence(backgroundTasks);

            InitGraph.InitGraphListener initGraphListener = new InitGraph.InitGraphListener() {
                @Override
                public void onExecutedGraph(Map<InitGraph.DependencyKey<?>, Future<?>> completedTasks) {
                    // Shuts the pool down once the whole graph has run, so its five threads can
                    // end.
                    m_executorService.shutdown();
                    timer.check("Executed Graph");
                }

                @Override
                public void onExecutionException(ExecutionException e) {
                    // Checked exceptions are wrapped in RuntimeException for the report; the map
                    // factory error stays whatever was recorded before the failure.
                    setInitState(InitState.FAILED, m_mapFactoryInitError, new RuntimeException(e));
                }

                @Override
                public void onInterruptedException(InterruptedException e) {
                    setInitState(InitState.FAILED, m_mapFactoryInitError, new RuntimeException(e));
                }

                @Override
                public void onRuntimeException(RuntimeException e) {
                    setInitState(InitState.FAILED, m_mapFactoryInitError, e);
                }
            };
            // Returns without waiting; completion and failures arrive through the listener above.
            initGraph.executeGraphAsync(backgroundGraph, initGraphListener);
        } finally {
            // Runs on every exit, including the early returns for re-entry and storage failure.
            timer.check("Finished Static Init");
        }
    }

    public boolean isInitialized() {
        return m_initState == InitState.INITIALIZED;
    }

    /**
     * Remove initialization listener from the global listener list in this class.
     *
     * @param initListener Listener to remove.
     */
    public synchronized void removeInitListener(final ApplicationInitListener initListener) {
        if (initListener != null) {
            m_initListeners.remove(initListener);
        }
    }

    /**
     * Sets the state directly, with no listener notification or logging; setInitState does both.
     */
    public void setApplicationInitState(InitState initState) {
        m_initState = initState;
    }

    public void setInitAppGraph(@Nullable final InitGraph.BaseCallable<?> initAppGraph) {
        m_initAppGraph = initAppGraph;
    }

    public void setInitState(@NonNull InitState initState, @Nullable final OnEngineInitListener.Error initError) {
        setInitState(initState, initError, null, null);
    }

    private void setInitState(
            @NonNull InitState newInitState,
            @Nullable final OnEngineInitListener.Error mapFactoryError,
            @NonNull final String additionalInfo
    ) {
        setInitState(newInitState, mapFactoryError, null, additionalInfo);
    }

    private void setInitState(
            @NonNull final InitState initState,
            @Nullable final OnEngineInitListener.Error mapFactoryError,
            @Nullable final Throwable throwable
    ) {
        setInitState(initState, mapFactoryError, throwable, null);
    }

    public void setInitState(
            @NonNull InitState newInitState,
            @Nullable final OnEngineInitListener.Error mapFactoryError,
            @Nullable final Throwable throwable,
            @Nullable final String additionalInfo
    ) {
        String msg = "Init state: " + m_initState + ", map factory state: " + m_mapFactoryInitError;

        // State and error are written before the notification is posted; because the posted
        // runnable reads m_initState when it runs, two quick setInitState calls can both report
        // the later state.
        m_initState = newInitState;
        m_mapFactoryInitError = mapFactoryError;

        notifyInitListeners();

        // Logged when the state is a failure or the error is anything but NONE; a null error also
        // differs from NONE, so setInitState(INITIALIZED, null) logs a report too.
        if (InitState.isFailure(newInitState) || mapFactoryError != OnEngineInitListener.Error.NONE) {
            logInitFailure(newInitState, mapFactoryError, throwable, additionalInfo);
        }
    }
}
