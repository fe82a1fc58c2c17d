/*
 * Ties application components to application start and stop. The constructor registers a listener
 * with ApplicationLifecycleManager. Start connects the Gear helper and starts guidance, drive-mode
 * detection, the volume controller, the notification dispatcher, traffic checks and the companion
 * service. Stop tears these down and keeps only the navigation notification proxy.
 * m_volumeController and m_gearConnectionHelper are created on start and used on stop, so a stop
 * needs a prior start.
 */
package com.here.app;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.app.companion.gear.GearConnectionHelper;
import com.here.app.volume.VolumeController;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.SimpleApplicationLifecycleListener;
import com.here.components.notifications.BaseNotificationProxy;
import com.here.components.notifications.NavigationNotificationProxy;
import com.here.components.notifications.NotificationProxy;
import com.here.components.packageloader.PackageLoaderUpdateNotificationManager;
import com.here.components.packageloader.UpdateChecker;
import com.here.components.sap.HereCompanionCommunicationService;
import com.here.components.sap.SapService;
import com.here.components.utils.DriveModeDetector;
import com.here.experience.HereNotificationDispatcher;
import com.here.guidance.companion.AndroidGuidanceNotificationProxy;
import com.here.guidance.companion.AndroidManeuverNotificationBuilder;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.mapcanvas.traffic.TrafficLayerManager;
import com.here.utils.Preconditions;

/**
 * Coordinates initialization and deinitialization of application components
 * that are related to the Activity life cycle.
 */
public class HereLifecycleManager {

    public static final String LOG_TAG = "HereLifecycleManager";

    /**
     * Forwards application start and stop to this instance. reset() clears the singleton but does
     * not remove this listener; it stops forwarding once the instance has been reset.
     */
    public final SimpleApplicationLifecycleListener m_lifecycleListener =
            new SimpleApplicationLifecycleListener() {

        @Override
        public void onApplicationStarted(@NonNull Context context) {
            if (!m_released) {
                HereLifecycleManager.this.onApplicationStarted(context);
            }
        }

        @Override
        public void onApplicationStopped(@NonNull Context context) {
            if (!m_released) {
                HereLifecycleManager.this.stopApplication(context);
            }
        }
    };

    /**
     * Volatile so that a reset on one thread is seen by listener callbacks arriving on another.
     */
    private volatile boolean m_released;

    public GearConnectionHelper m_gearConnectionHelper;
    public VolumeController m_volumeController;

    public static HereLifecycleManager s_instance;

    public static HereLifecycleManager getInstance() {
        return s_instance;
    }

    public static void init() {
        // Each call registers another listener through the constructor. An instance replaced
        // without reset keeps its m_released false and goes on receiving events.
        s_instance = new HereLifecycleManager();
    }

    public HereLifecycleManager() {
        this(ApplicationLifecycleManager.getInstance());
    }

    @VisibleForTesting
    public HereLifecycleManager(@NonNull ApplicationLifecycleManager lifecycleManager) {
        lifecycleManager.addListener(m_lifecycleListener);
    }

    /**
     * Cleans up the singleton instance.
     */
    public static void reset() {
        if (s_instance != null) {
            s_instance.m_released = true;
        }
        s_instance = null;
    }

    /**
     * Synchronized with stopApplication, so a start and a stop on one instance never interleave.
     * Traffic updates follow the stored TrafficEnabled setting.
     */
    private synchronized void onApplicationStarted(@NonNull Context context) {
        m_gearConnectionHelper = new GearConnectionHelper(context);
        m_gearConnectionHelper.connect();
        GuidanceLifecycleManager.INSTANCE.getProbeManager().updateProbeCollectionStatus();
        GuidanceLifecycleManager.INSTANCE.create(context);
        DriveModeDetector.getInstance().start();
        setUpVolumeController(context);
        setUpNotificationDispatcher(context);
        TrafficLayerManager.getInstance(context).startAvailabilityCheck();
        TrafficLayerManager.getInstance(context).setUpdatesEnabled(GeneralPersistentValueGroup
                .getInstance().TrafficEnabled.get());
        startCompanionService(context);
    }
    /**
     * Handles the application stop.
     * @param context Application context.
     */
    private synchronized void stopApplication(@NonNull Context context) {
        GuidanceLifecycleManager.INSTANCE.getProbeManager().updateProbeCollectionStatus();
        GuidanceLifecycleManager.INSTANCE.destroy();
        DriveModeDetector.getInstance().stop();
        m_volumeController.stop();
        m_gearConnectionHelper.disconnect();
        PackageLoaderUpdateNotificationManager.getInstance().hideUpdateNotifications();
        TrafficLayerManager.getInstance(context).setUpdatesEnabled(false);
        TrafficLayerManager.getInstance(context).stopAvailabilityCheck();
        // The navigation proxy is looked up before all proxies are unregistered and registered
        // again afterwards, so only it survives the stop; the lookup returns null when none is
        // registered.
        NotificationProxy navigationNotificationProxy = HereNotificationDispatcher.getInstance()
                .getProxy(NavigationNotificationProxy.class);
        HereNotificationDispatcher.getInstance().unregisterAllProxies();
        if (navigationNotificationProxy != null) {
            HereNotificationDispatcher.getInstance().registerProxy(navigationNotificationProxy);
        }
        stopCompanionService(context);
    }

    /**
     * The builder is attached before the proxy is registered, and the dispatcher is initialized
     * only after registration.
     */
    private void setUpNotificationDispatcher(@NonNull Context androidContext) {
        AndroidManeuverNotificationBuilder androidManeuverNotificationBuilder =
                new AndroidManeuverNotificationBuilder(androidContext);

        BaseNotificationProxy<Notification> androidNotificationProxy =
                new AndroidGuidanceNotificationProxy(androidContext,
                    GuidanceLifecycleManager.INSTANCE);

        androidNotificationProxy.setBuilder(androidManeuverNotificationBuilder);

        HereNotificationDispatcher.getInstance().registerProxy(androidNotificationProxy);
        HereNotificationDispatcher.getInstance().init();
    }

    /**
     * Starts the companion service only where SapService reports support; stop uses the same
     * check.
     */
    private void startCompanionService(@NonNull Context androidContext) {
        if (SapService.isServiceSupported()) {
            Intent intent = new Intent(androidContext, HereCompanionCommunicationService.class);
            androidContext.startService(intent);
        }
    }

    private void stopCompanionService(@NonNull Context androidContext) {
        if (SapService.isServiceSupported()) {
            Intent intent = new Intent(androidContext, HereCompanionCommunicationService.class);
            androidContext.stopService(intent);
        }
    }

    /**
     * Runs after GuidanceLifecycleManager.INSTANCE.create in onApplicationStarted; checkNotNull
     * throws if there is still no guidance manager. The call state is read once to seed the
     * controller, so isPhoneCallIdle is true only for CALL_STATE_IDLE.
     */
    private void setUpVolumeController(@NonNull Context androidContext) {
        AudioManager audioManager =
                (AudioManager) androidContext.getSystemService(Context.AUDIO_SERVICE);

        TelephonyManager telephonyManager = (TelephonyManager) androidContext.getSystemService(
                Context.TELEPHONY_SERVICE);

        int phoneCallState = telephonyManager.getCallState();
        boolean isPhoneCallIdle = (phoneCallState == TelephonyManager.CALL_STATE_IDLE);

        m_volumeController = new VolumeController(
                Preconditions.checkNotNull(audioManager),
                Preconditions.checkNotNull(NavigationManager.getInstance()),
                Preconditions.checkNotNull(GuidanceLifecycleManager.INSTANCE.getGuidanceManager())
                        .getAudioPlayerControls(),
                Preconditions.checkNotNull(telephonyManager),
                isPhoneCallIdle);

        m_volumeController.start();
    }
    /**
     * Tells whether there is an update package
     * to be installed when application starts/resumes.
     */
    public void checkForUpdates() {
        // Nothing is checked during the first run or before the legacy voices install is done.
        // After that, a full check runs once the initial state has been shown; otherwise only the
        // update notifications are refreshed.
        if (AppPersistentValueGroup.getInstance().FirstRun.get()) {
            return;
        }

        if (LegacyVoicesInstallerTask.isInstallationDone()) {
            UpdateChecker updateChecker = new UpdateChecker();
            if (AppPersistentValueGroup.getInstance().AppInitialStateShown.get()) {
                updateChecker.checkForUpdates();
            } else {
                updateChecker.updateNotifications();
            }
        }
    }

    /**
     * @return Current volume controller.
     */
    @Nullable
    public VolumeController getVolumeController() {
        // Null until the first application start creates the controller.
        return m_volumeController;
    }
}
