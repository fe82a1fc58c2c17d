/*
 * Logs analytics events when an accessory peer connects and disconnects, and keeps the resolved
 * device name and connect time in between. onPeerConnected turns the peer's app name into a device
 * name and, only when that name is non-empty, stamps the connect time and logs a connect event.
 * onPeerDisconnected logs a disconnect event carrying the session length in seconds, or -1 if no
 * connect time was recorded.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.samsung.android.sdk.accessory.SAPeerAgent;

import java.util.Date;

public class AnalyticsPeerConnectionListener implements PeerConnectionListener {
    @NonNull
    public final GearDeviceNameResolver m_gearDeviceNameResolver = new GearDeviceNameResolver();
    @Nullable
    public String m_deviceName;
    public Date m_connectionTime = null;

    @Nullable
    public String getConnectedGearDeviceName() {
        return m_deviceName;
    }

    @Override
    public void onPeerConnected(@Nullable final SAPeerAgent peerAgent,
                                final ServiceProfileMessageHandler handler) {
        if (peerAgent == null) {
            return;
        }
        String appName = peerAgent.getAppName();
        // The name is stored before the empty check, so an unresolved name replaces the previous
        // one and also silences disconnect logging.
        m_deviceName = m_gearDeviceNameResolver.getDeviceName(appName);
        if (TextUtils.isEmpty(m_deviceName)) {
            return;
        }
        m_connectionTime = new Date();
        Analytics.log(new AnalyticsEvent.ConnectGD(m_deviceName));
    }

    @Override
    public void onPeerDisconnected(final ServiceProfileMessageHandler handler,
                                   final PeerDisconnectReason reason) {
        if (TextUtils.isEmpty(m_deviceName)) {
            return;
        }
        int duration = -1;
        if (m_connectionTime != null) {
            Date disconnectTime = new Date();
            // The millisecond difference is divided by 1000 and truncated, e.g. 90,500 ms gives
            // 90.
            duration = (int) ((disconnectTime.getTime() - m_connectionTime.getTime()) / 1000);
        }
        m_connectionTime = null;
        Analytics.log(new AnalyticsEvent.DisconnectGD(duration, m_deviceName));
    }

    @Override
    public void onPeerSearchResult(boolean result) {
    }
}
