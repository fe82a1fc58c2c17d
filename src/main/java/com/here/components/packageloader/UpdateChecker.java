/*
 * Decides from stored preferences whether an online update check is due for maps and for voices,
 * runs those checks through PackageLoader, and then refreshes the update-available notifications.
 * checkForUpdates is the entry point: it sets the two check flags, then either starts the checks
 * when the connection allows it and the loader is idle, or goes straight to updateNotifications.
 * performCheckForUpdates counts the checks it starts in m_awaitNumCallbacks. A temporary listener
 * counts the results and refreshes the notifications once the two counts match.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;

import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.utils.Preconditions;

public class UpdateChecker {

    public static final String LOG_TAG = UpdateChecker.class.getSimpleName();

    @NonNull
    public final PackageLoader m_packageLoader;

    @NonNull
    public final PackageLoaderPersistentValueGroup m_packageLoaderPrefs;

    /**
     * Read once in the constructor, so later changes to the stored interval only affect new
     * instances.
     */
    public long m_updateIntervalMillis;

    public boolean m_newOnlineCheckForMapsNeeded;

    public boolean m_newOnlineCheckForVoicesNeeded;

    /**
     * Number of checks started by the last performCheckForUpdates; its temporary listener compares
     * this with the number of results received.
     */
    public int m_awaitNumCallbacks;

    public UpdateChecker() {
        m_packageLoader = Preconditions.checkNotNull(DataStoreProvider.getStore(PackageLoader.class));
        m_packageLoaderPrefs = PackageLoaderPersistentValueGroup.getInstance();
        m_updateIntervalMillis = m_packageLoaderPrefs.CheckForUpdateIntervalMillis.get();
    }

    public static boolean isConnectionAvailableToUse() {
        NetworkManager networkManager = NetworkManager.getInstance();
        // Online use needs a connection that is not roaming, plus the user setting that allows
        // online connections.
        return networkManager.isConnected()
                && !networkManager.isRoaming()
                && GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
    }

    private boolean isIntervalExceeded(long lastCheckTimestampMillis) {
        long timePassedMillis = System.currentTimeMillis() - lastCheckTimestampMillis;
        // The comparison is strictly greater. With a one-day interval of 86,400,000 ms, a check
        // made exactly 86,400,000 ms ago is not yet due; one made 86,400,001 ms ago is.
        return timePassedMillis > m_updateIntervalMillis;
    }

    private boolean isMapUpdateCheckNeeded() {
        // A map check is due only when no update is already known, the interval since the last map
        // check has passed, and the update notification has not been shown.
        return !m_packageLoaderPrefs.IsMapUpdateAvailable.get()
                && isIntervalExceeded(m_packageLoaderPrefs.CheckForMapUpdateTimestamp.get())
                && !m_packageLoaderPrefs.MapUpdateAvailableNotificationShown.get();
    }

    private boolean isVoiceUpdateCheckNeeded() {
        return !m_packageLoaderPrefs.IsVoiceUpdateAvailable.get()
                && isIntervalExceeded(m_packageLoaderPrefs.CheckForVoiceUpdateTimestamp.get())
                && !m_packageLoaderPrefs.VoiceUpdateAvailableNotificationShown.get();
    }

    private void logCheckForUpdates() {
        String timestamps = m_packageLoaderPrefs.CheckForMapUpdateTimestamp.get()
                + " "
                + m_packageLoaderPrefs.CheckForVoiceUpdateTimestamp.get();
        String message = "checking for updates: checkMaps=" + m_newOnlineCheckForMapsNeeded
                + ", checkVoices=" + m_newOnlineCheckForVoicesNeeded;
    }

    private void performCheckForUpdates() {
        m_awaitNumCallbacks = 0;
        PackageLoader.SimplePackageLoaderListener tempListener =
                new PackageLoader.SimplePackageLoaderListener() {

                    public int m_numReceivedCallbacks = 0;

                    @Override
                    public void onCheckForUpdateResult(CatalogEntry.PackageType packageType, boolean updateAvailable,
                                                       boolean success) {

                        m_numReceivedCallbacks++;
                        if (m_numReceivedCallbacks == m_awaitNumCallbacks) {
                            // checking for updates finished
                            m_packageLoader.removeListener(this);
                            updateNotifications();
                        }
                    }
                };

        // The listener is added before any check starts. It is removed once all started checks
        // have reported, or at once if no check started.
        m_packageLoader.addListener(tempListener);
        if (m_newOnlineCheckForMapsNeeded && m_packageLoader.checkForUpdates(CatalogEntry.PackageType.MAP)) {
            // Only checks that checkForUpdates accepted are counted; e.g. maps accepted and voices
            // refused gives 1, so the first result completes the round.
            m_awaitNumCallbacks++;
        }
        if (m_newOnlineCheckForVoicesNeeded && m_packageLoader.checkForUpdates(CatalogEntry.PackageType.VOICE)) {
            m_awaitNumCallbacks++;
        }

        if (m_awaitNumCallbacks == 0) {
            // no update check was started
            m_packageLoader.removeListener(tempListener);
            updateNotifications();
        }
    }

    public void checkForUpdates() {

        m_newOnlineCheckForMapsNeeded = isMapUpdateCheckNeeded();
        m_newOnlineCheckForVoicesNeeded = isVoiceUpdateCheckNeeded();
        logCheckForUpdates();

        if (isConnectionAvailableToUse() && (m_newOnlineCheckForMapsNeeded || m_newOnlineCheckForVoicesNeeded)) {
            // When the loader is busy, this call does nothing, not even a notification refresh.
            if (m_packageLoader.isIdle()) {
                performCheckForUpdates();
            }
        } else {
            updateNotifications();
        }
    }

    /**
     * Sets up both the map and the voice notification every time, whichever checks ran.
     */
    public void updateNotifications() {
        PackageLoaderUpdateNotificationManager packageLoaderUpdateNotificationManager =
                PackageLoaderUpdateNotificationManager.getInstance();

        packageLoaderUpdateNotificationManager.setupMapUpdateAvailableNotification();
        packageLoaderUpdateNotificationManager.setupVoiceUpdateAvailableNotification();
    }
}
