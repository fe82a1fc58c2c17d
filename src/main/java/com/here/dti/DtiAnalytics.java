package com.here.dti;

import android.content.Context;

import androidx.annotation.Nullable;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.data.DtiMapLink;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.ReceivedMessage;

/**
 * Reports the DTI alerts and the report screen that the driver sees: each alert shown (as it comes
 * up, or tapped on the map) as a received message, and how an alert or the report screen was
 * closed, with how long it was shown.
 */
public class DtiAnalytics {
    static final String SOURCE_ALERT = "Alert";
    static final String SOURCE_TAP = "Tap";

    private final DtiClient m_client;

    private long m_alertShownTimeMs;
    private long m_reportScreenShownTimeMs;
    private boolean m_reportScreenFromVoice;

    DtiAnalytics(Context context, DtiClient client, DtiMapObjectProvider objectProvider) {
        m_client = client;
    }

    public void showAlert(DtiMapLink<ReceivedMessage.Id> link) {
        m_alertShownTimeMs = System.currentTimeMillis();
        logReceivedMessage(link, SOURCE_ALERT);
    }

    public void showTappedAlert(DtiMapLink<ReceivedMessage.Id> link) {
        logReceivedMessage(link, SOURCE_TAP);
    }

    public void hideAlert(DtiMapLink<ReceivedMessage.Id> link,
            AnalyticsEvent.DTIAlertClosed.Method method) {
        Analytics.log(new AnalyticsEvent.DTIAlertClosed(method, secondsSince(m_alertShownTimeMs)));
        m_alertShownTimeMs = 0;
    }

    public void showReportScreen(boolean isFromVoice) {
        m_reportScreenShownTimeMs = System.currentTimeMillis();
        m_reportScreenFromVoice = isFromVoice;
    }

    public void hideReportScreen(AnalyticsEvent.DTICloseReportScreen.Action action) {
        Analytics.log(new AnalyticsEvent.DTICloseReportScreen(action, m_reportScreenFromVoice,
                secondsSince(m_reportScreenShownTimeMs)));
        m_reportScreenShownTimeMs = 0;
    }

    /**
     * Forgets the alert and report screen shown so far.
     */
    void reset() {
        m_alertShownTimeMs = 0;
        m_reportScreenShownTimeMs = 0;
        m_reportScreenFromVoice = false;
    }

    private void logReceivedMessage(DtiMapLink<ReceivedMessage.Id> link, String source) {
        // The message may have expired since the link was made: then there is nothing to report.
        @Nullable final ReceivedMessage message = m_client.getReceivedMessage(link.getId());
        if (message == null) {
            return;
        }
        Analytics.log(new AnalyticsEvent.DTIReceivedMessage(DtiUtils.toCauseCode(message.cause()),
                message.detectionTimeMs(), link.getPosition().getLatitude(),
                link.getPosition().getLongitude(), link.getStreetName(), source));
    }

    /**
     * Zero when nothing was shown.
     */
    private static int secondsSince(long timeMs) {
        return timeMs == 0 ? 0 : (int) ((System.currentTimeMillis() - timeMs) / 1000);
    }
}
