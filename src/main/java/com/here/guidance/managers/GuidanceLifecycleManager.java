/*
 * A process-wide singleton that builds, wires together and tears down the guidance managers.
 * create() builds them in dependency order from the SDK navigation and positioning singletons and
 * the persistent preference groups. It then marks the instance as created and notifies the
 * registered initialization listeners. destroy() releases the managers that hold SDK or preference
 * registrations and clears several references, after which create() can build a fresh set.
 * Initialization listeners survive destroy(); only reset() clears them.
 */
package com.here.guidance.managers;

import android.content.Context;
import android.os.AsyncTask;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.TrafficUpdater;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.PowerManagementController;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.packageloader.VoiceCatalogProxy;
import com.here.components.utils.DriveModeDetector;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.SimpleDriveStatisticTracker;
import com.here.guidance.TunnelExtrapolationUpdater;
import com.here.guidance.analytics.GuidanceAnalytics;
import com.here.guidance.background.BackgroundServiceManager;
import com.here.guidance.drive.assistance.TrackingManager;
import com.here.utils.Preconditions;

import com.google.common.base.Stopwatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GuidanceLifecycleManager {

    public static final boolean DEBUG = false;

    public static final String LOG_TAG = GuidanceLifecycleManager.class.getSimpleName();

    @NonNull
    public static final GuidanceLifecycleManager INSTANCE = new GuidanceLifecycleManager();

    /**
     * Makes create() and destroy() idempotent. It is set only after every manager exists.
     */
    public volatile boolean m_created;

    /**
     * A copy-on-write list lets listeners be added or removed while onCreated() is being
     * delivered.
     */
    public final List<GuidanceInitializationListener> m_listeners
            = new CopyOnWriteArrayList<GuidanceInitializationListener>();

    public GuidanceManager m_guidanceManager;

    public PositioningObservable m_positioningObservable;

    public ProbeManager m_probeManager;

    public SpeedWarningManager m_speedWarningManager;

    public TrackingManager m_trackingManager;

    public NavigationManager m_navigationManager;

    public SimpleDriveStatisticTracker m_driveStatisticsTracker;

    public SimpleDriveStatisticTracker getDriveStatisticsTracker() {
        return m_driveStatisticsTracker;
    }

    public TunnelExtrapolationUpdater m_tunnelExtrapolationUpdater;

    public TunnelExtrapolationUpdater getTunnelExtrapolationUpdater() {
        return m_tunnelExtrapolationUpdater;
    }

    public BackgroundServiceManager m_backgroundServiceManager;

    public BackgroundServiceManager getBackgroundServiceManager() {
        return m_backgroundServiceManager;
    }

    public StreetNameManager m_streetNameManager;

    public StreetNameManager getStreetNameManager() {
        return m_streetNameManager;
    }

    public GuidanceLifecycleManager() {
        // Built here rather than in create(), so the same probe manager outlives destroy/create
        // cycles and is handed to each new GuidanceManager.
        m_probeManager = new ProbeManager();
    }

    /**
     * Tears down the managers and also forgets all initialization listeners, which destroy() alone
     * keeps.
     */
    public static void reset() {
        INSTANCE.destroy();
        INSTANCE.m_listeners.clear();
    }

    /**
     * Adding a listener that is already registered has no effect.
     */
    public void addInitializationListener(@NonNull final GuidanceInitializationListener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    /**
     * A second call while already created returns at once without notifying anyone. A listener
     * added after the first create() therefore gets no onCreated() until the next destroy/create
     * cycle.
     */
    public synchronized void create(final Context context) {
        Preconditions.checkNotNull(context);

        if (m_created) {
            return;
        }
        // Managers receive the application context rather than the caller's context.
        Context appContext = context.getApplicationContext();

        m_navigationManager = NavigationManager.getInstance();

        // Built first because GuidanceManager, TunnelExtrapolationUpdater and TrackingManager all
        // take it as a dependency.
        m_speedWarningManager = new SpeedWarningManager(m_navigationManager,
                GuidancePersistentValueGroup.getInstance());

        PositioningManager positioningManager = PositioningManager.getInstance();

        GeneralPersistentValueGroup generalPreferences = GeneralPersistentValueGroup.getInstance();
        m_guidanceManager = new GuidanceManager(
                appContext,
                m_navigationManager,
                m_speedWarningManager,
                positioningManager,
                m_probeManager,
                AsyncTask.SERIAL_EXECUTOR,
                generalPreferences,
                GuidancePersistentValueGroup.getInstance(),
                PackageLoaderPersistentValueGroup.getInstance(),
                PowerManagementController.getInstance(),
                TrafficUpdater.getInstance(),
                VoiceCatalogProxy.INSTANCE);

        // The window manager comes from the caller's context and is used only to pass the default
        // display to analytics.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        m_tunnelExtrapolationUpdater =
                new TunnelExtrapolationUpdater(positioningManager, m_speedWarningManager);

        m_streetNameManager = new StreetNameManager(appContext,
                positioningManager,
                GuidancePersistentValueGroup.getInstance(),
                generalPreferences,
                m_tunnelExtrapolationUpdater);

        m_backgroundServiceManager = new BackgroundServiceManager(appContext);

        m_positioningObservable = new PositioningObservable(m_navigationManager);

        GuidanceAnalytics guidanceAnalytics =
                new GuidanceAnalytics(appContext,
                        m_guidanceManager,
                        GuidancePersistentValueGroup.getInstance(),
                        PackageLoaderPersistentValueGroup.getInstance(),
                        wm.getDefaultDisplay(),
                        PowerManagementController.getInstance(), Stopwatch.createUnstarted());
        // The analytics object is not stored in a field. It stays reachable only as a listener of
        // the guidance manager.
        m_guidanceManager.addListener(guidanceAnalytics);

        m_trackingManager = new TrackingManager(m_navigationManager,
                m_speedWarningManager,
                generalPreferences,
                VoiceCatalogProxy.INSTANCE,
                positioningManager);

        m_driveStatisticsTracker = new SimpleDriveStatisticTracker(DriveModeDetector.getInstance());
        // The flag is set before the listeners run, so isCreated() already returns true inside
        // onCreated().
        m_created = true;

        for (GuidanceInitializationListener listener : m_listeners) {
            listener.onCreated();
        }
    }

    /**
     * Does nothing unless create() has completed. Each manager holding SDK or preference
     * registrations is destroyed before the references are cleared.
     */
    public synchronized void destroy() {
        if (!m_created) {
            return;
        }

        m_guidanceManager.destroy();
        m_backgroundServiceManager.destroy();
        m_speedWarningManager.destroy();
        m_positioningObservable.destroy();
        m_trackingManager.destroy();
        resetInstance();
    }

    public GuidanceManager getGuidanceManager() {
        return m_guidanceManager;
    }

    public PositioningObservable getPositioningObservable() {
        return m_positioningObservable;
    }

    public ProbeManager getProbeManager() {
        return m_probeManager;
    }

    public SpeedWarningManager getSpeedWarningManager() {
        return m_speedWarningManager;
    }

    public TrackingManager getTrackingManager() {
        return m_trackingManager;
    }

    /**
     * Synchronized with create() and destroy(), so a caller waits for an in-progress build or
     * teardown before reading the flag.
     */
    public synchronized boolean isCreated() {
        return m_created;
    }

    public void removeInitializationListener(final GuidanceInitializationListener listener) {
        m_listeners.remove(listener);
    }

    /**
     * Clears the flag so create() can run again. m_guidanceManager, m_trackingManager and
     * m_navigationManager keep their old references until the next create() replaces them.
     */
    public void resetInstance() {
        m_created = false;
        m_positioningObservable = null;
        m_speedWarningManager = null;
        m_backgroundServiceManager = null;
        m_streetNameManager = null;
        m_tunnelExtrapolationUpdater = null;

        m_driveStatisticsTracker = null;
    }

    public interface GuidanceInitializationListener {
        void onCreated();
    }
}
