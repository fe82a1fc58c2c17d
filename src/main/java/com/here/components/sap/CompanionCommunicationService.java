package com.here.components.sap;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.NotificationUtils;
import com.here.components.utils.OSVersionUtil;
import com.here.maps.components.R;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Binding service for accessing a SAP application on a connected device.
 */
@SuppressWarnings("PMD.DoNotUseThreads")
public class CompanionCommunicationService extends Service {
    public static final int COMPANION_COMMUNICATION_NOTIFICATION_ID = 4532;
    public static final String COMPANION_COMMUNICATION_CHANNEL_ID ="CompanionCommunication";

    public static final String LOG_TAG = CompanionCommunicationService.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * Written by the resolver callback or setService() and read without a lock. Volatile keeps the
     * latest value visible.
     */
    public volatile SapService m_service;
    public volatile String m_serviceVersion;
    /**
     * Copy-on-write, so notifyClients() can iterate while getServiceAsync() adds listeners.
     * Listeners are never removed, so each is told of every later resolution.
     */
    public final List<CompanionServiceResolveListener> m_clientListeners =
            new CopyOnWriteArrayList<>();
    public final CompanionCommunicationServiceBinder m_binder =
            new CompanionCommunicationServiceBinder();

    public final ServiceProfileResolver m_serviceResolver;

    public final ServiceProfileResolveListener m_serviceResolverListener =
            new ServiceProfileResolveListener() {
        @Override
        public void onResolved(
                @Nullable final SapService service, @Nullable final String version) {

            if (DEBUG && !TextUtils.isEmpty(version) && (service != null)) {
                String m = "onServiceProfileResolved() " + version + " "
                        + service.getClass().getSimpleName();
            }

            // Stored even when null or empty. Clients then receive those values as the failed
            // result.
            m_service = service;
            m_serviceVersion = version;

            notifyClients();
        }
    };

    public class CompanionCommunicationServiceBinder extends Binder {
        public CompanionCommunicationService getService() {
            return CompanionCommunicationService.this;
        }
    }

    /**
     * The system creates services through a no-argument constructor, so a subclass has to supply
     * one that calls this.
     */
    public CompanionCommunicationService(@NonNull List<String> profiles) {
        m_serviceResolver = new ServiceProfileResolver(this, profiles, m_serviceResolverListener);
    }

    /**
     * Clients are notified only if this resolver reports to getListener().
     */
    public CompanionCommunicationService(@NonNull ServiceProfileResolver serviceResolver){
        m_serviceResolver = serviceResolver;
    }

    @NonNull
    public ServiceProfileResolveListener getListener() {
        return m_serviceResolverListener;
    }

    public synchronized void getServiceAsync(@NonNull CompanionServiceResolveListener listener) {
        // Read once into locals so the check and the callback use the same pair.
        SapService service = m_service;
        String version = m_serviceVersion;

        /**
         * if client requests service and there's one already, notify him immediately
         * else instruct resolver to resolve services again and add client to the list to be
         * notified with the result
         */
        if (!TextUtils.isEmpty(version) && (service != null)) {
            listener.onResolved(service, version);
        } else {
            // Prevents one listener from being notified twice per resolution.
            if (!m_clientListeners.contains(listener)) {
                m_clientListeners.add(listener);
            }
            // Each call that finds no result starts another resolution.
            m_serviceResolver.resolveAsync();
        }
    }

    /**
     * check if version is exactly same or higher (as numeric value)
     *
     * @param checkedVersion to be checked
     * @param requiredVersion against which to check
     * @return true if supported, false otherwise or if a version can't be parsed
     */
    public static boolean isVersionSupported(@NonNull String checkedVersion,
                                             @NonNull String requiredVersion) {
        // Equal text passes even when it is not numeric, e.g. "beta" and "BETA".
        if (checkedVersion.equalsIgnoreCase(requiredVersion)) {
            return true;
        }
        try {
            // Compared part by part as numbers, so "v1.10" ranks above "v1.5".
            String[] checkedParts = checkedVersion.split("\\.");
            String[] requiredParts = requiredVersion.split("\\.");
            for (int i = 0; i < Math.max(checkedParts.length, requiredParts.length); i++) {
                double checked = i < checkedParts.length ? getNumericVersion(checkedParts[i]) : 0;
                double required = i < requiredParts.length ? getNumericVersion(requiredParts[i]) : 0;
                if (checked != required) {
                    return checked > required;
                }
            }
            return true;
        } catch (NumberFormatException e) {
            String m = "isVersionSupported() got invalid versions. Available: " + checkedVersion
                    + " Required: " + requiredVersion;
            return false;
        }
    }

    private void notifyClients() {
        SapService appService = m_service;
        String version = m_serviceVersion;

        for (CompanionServiceResolveListener listener : m_clientListeners) {
            listener.onResolved(appService, version);
        }
    }

    /**
     * Parses the number following the first "v" in the text, or the whole text if it has
     * no "v", e.g. "v1.5" gives 1.5.
     *
     * @param versionText version text
     * @return the numeric version
     * @throws NumberFormatException if the text doesn't hold a number
     */
    public static double getNumericVersion(@NonNull String versionText) {
        String prefix = "v";

        int startIndex;
        // Finds the first "v" or "V" anywhere and drops the text before it, so "rev2" gives "2".
        int prefixIndex = versionText.toLowerCase(Locale.ENGLISH).indexOf(prefix);

        if (prefixIndex != -1) {
            startIndex = prefixIndex + 1;
            // take up to the end
            versionText = versionText.substring(startIndex);
        }
        // Text with two dots, such as "1.2.3", throws NumberFormatException.
        return Double.parseDouble(versionText);
    }

    /**
     * The foreground notification that needs to be displayed if the Companion Service is
     * running. This is an OS requirement (for Android O and up) introduced to prevent
     * running services in the background without any indication/confirmation from the user.
     */
    private Notification getForegroundNotification() {
        return NotificationUtils.creteNotificationBuilder(this, COMPANION_COMMUNICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.update_notification_status_bar)
                .setOngoing(true)
                .setContentTitle(
                        getString(R.string.comp_samsung_accessory_service_notification_title))
                .setContentText(
                        getString(R.string.comp_samsung_accessory_service_notification_text))
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // stopForeground(true) in onDestroy() removes this notification.
        if(OSVersionUtil.isAtLeastAndroidO()){
            startForeground(COMPANION_COMMUNICATION_NOTIFICATION_ID, getForegroundNotification());
        }
    }

    @Override
    public void onDestroy() {
        // Resolved services are unbound before the service is destroyed.
        m_serviceResolver.unbindResolvedServices();
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Clients are not notified of values set here.
     */
    public void setService(@Nullable SapService appService, @Nullable final String version) {
        m_service = appService;
        m_serviceVersion = version;
    }

    @Override
    public CompanionCommunicationServiceBinder onBind(Intent intent) {
        return m_binder;
    }

}
