package com.here.components.crashmanager;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.core.GeneralImprovementFeatureSwitches;
import com.here.components.core.GeneralPersistentValueGroup;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * Handler for crash reporting.
 */
@SuppressLint("StaticFieldLeak")
public class HereCrashManager {
    public static final String LOG_TAG = HereCrashManager.class.getSimpleName();
    public static HereCrashManager s_instance;
    public Context m_appContext;
    public boolean m_reportCrashes;

    @VisibleForTesting
    public HereCrashManager() {}

    /**
     * Lazily creates the single shared instance; the lock makes concurrent first calls share one
     * object.
     */
    public static synchronized @NonNull HereCrashManager getInstance() {
        if (s_instance == null) {
            s_instance = new HereCrashManager();
        }
        return s_instance;
    }

    /**
     * Reset the singleton.
     */
    public static void reset() {
        // The next getInstance() call builds a fresh instance with no context and with reporting
        // switched off.
        s_instance = null;
    }

    public void flagVersionUpgrade() {
        GeneralPersistentValueGroup.getInstance().AppUpgrade.setAsync(true);
    }

    @VisibleForTesting
    public void initFabric(Context context) {
        Fabric.with(context, new Crashlytics());
    }

    /**
     * Only the first call takes effect. Later calls return early, even with another context, so
     * the settings below are not read again until reset().
     */
    public synchronized void initialize(Context context) {
        if (m_appContext != null) {
            return;
        }

        // Holds the application context rather than the given one, so the static instance does not
        // keep an activity alive.
        m_appContext = context.getApplicationContext();

        boolean isNotDisabledInModuleConfiguration =
                HereComponentsModuleConfigurationProvider.getConfiguration().isCrashlyticsEnabled();

        boolean isHereImprovementProgramEnabled = GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                && GeneralImprovementFeatureSwitches.HERE_IMPROVEMENT_PROGRAM.isEnabled();

        // Reporting needs all three at once: the module configuration, the user allowing online
        // connections, and the improvement program switch.
        m_reportCrashes = isNotDisabledInModuleConfiguration && isHereImprovementProgramEnabled;

        if (m_reportCrashes) {
            initFabric(context);
        }
    }

    /**
     * Check if crashes are allowed to be reported.
     * @return True if allowed.
     */
    public boolean isReportCrashesAllowed() {
        return m_reportCrashes;
    }

    public boolean isVersionUpgrade() {
        // if flagged, AppUpgrade is a new version of the app.
        return GeneralPersistentValueGroup.getInstance().AppUpgrade.get();
    }

    /**
     * Signals the event indicated by the given message that shall never happen but can still
     * happen.
     * @param message message
     */
    public void logWtf(String message) {
        // Does nothing while reporting is off, including before initialize() has run.
        if (m_reportCrashes) {
            CrashlyticsMessageException exception = new CrashlyticsMessageException(message);
            Crashlytics.logException(exception);
        }
    }

    public void unflagVersionUpgrade() {
        // flag AppUpgrade as no longer a new version of the app
        GeneralPersistentValueGroup.getInstance().AppUpgrade.setAsync(false);
    }

    /**
     * Signals the event indicated by the given message that shall never happen but can still
     * happen.
     * @param message message
     * @param throwable cause of this event
     */
    public void logWtf(String message, Throwable throwable) {
        if (m_reportCrashes) {
            CrashlyticsWrapperException exception = new CrashlyticsWrapperException(message,
                    throwable);
            Crashlytics.logException(exception);
        }
    }

    /**
     * Exception class used for messages.
     */
    public static class CrashlyticsMessageException extends Exception {
        /**
         * The private constructor means only logWtf in this class creates these.
         */
        private CrashlyticsMessageException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Exception class used for messages with cause.
     */
    public static class CrashlyticsWrapperException extends Exception {
        private CrashlyticsWrapperException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }
}
