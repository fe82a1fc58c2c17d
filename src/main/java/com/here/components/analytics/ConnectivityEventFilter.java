/*
 * Event filter that stamps each event with the current network state, signal and Wi-Fi figures,
 * and the user's allow-online setting, all read when apply runs. It never discards an event: the
 * same object comes back with the added properties.
 */
package com.here.components.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.preferences.BooleanPersistentValue;

public class ConnectivityEventFilter implements EventFilter {
    @NonNull public final NetworkManager m_networkManager;
    @NonNull public final BooleanPersistentValue m_allowOnlineConnectionPreference;

    /**
     * Uses the shared network manager and the stored preference; the other constructor lets tests
     * inject both.
     */
    public ConnectivityEventFilter() {
        this(
            NetworkManager.getInstance(),
            GeneralPersistentValueGroup.getInstance().AllowOnlineConnection);
    }

    @Nullable
    @Override
    public BaseAnalyticsEvent apply(@NonNull BaseAnalyticsEvent event) {
        // Each setter writes a fixed property key, so values already set under the same keys are
        // overwritten.
        event.setIsConnected(m_networkManager.isConnected());
        event.setNetworkType(m_networkManager.getNetworkType());
        event.setWifiLinkSpeed(m_networkManager.getWifiLinkSpeed());
        event.setWifiSignalStrength(m_networkManager.getWifiSignalStrength());
        event.setNetworkSignalStrength(m_networkManager.getSignalStrength());
        event.setAllowOnlineConnection(m_allowOnlineConnectionPreference.get());
        return event;
    }

    @VisibleForTesting
    public ConnectivityEventFilter(
        @NonNull NetworkManager networkManager,
        @NonNull BooleanPersistentValue allowOnlineConnectionPreference) {
        m_networkManager = networkManager;
        m_allowOnlineConnectionPreference = allowOnlineConnectionPreference;
    }
}
