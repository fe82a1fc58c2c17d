/*
 * Records MoPub native ad impressions and clicks as analytics events for one placement, and also
 * records load errors passed in from outside. The placement ID and name come from the
 * MoPubAdPlacement resolved once in the constructor and are attached to every event.
 */
package com.here.components.ads;

import android.view.View;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.backends.MoPubAdPlacement;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

import java.util.HashSet;
import java.util.Set;

/**
 * Logs MoPub ad loads, clicks and errors.
 */
class MoPubAdLoadLogger implements NativeAd.MoPubNativeEventListener {
    /**
     * Names of error codes already reported by this instance; later errors with the same name are
     * not sent again.
     */
    private final Set<String> m_loggedErrors = new HashSet<String>();
    private final String m_adPlacementId;
    private final String m_placementName;

    MoPubAdLoadLogger(String adPlacementId) {
        // The stored ID is read back from the resolved placement rather than kept from the
        // argument.
        MoPubAdPlacement placement = MoPubAdPlacement.fromValue(adPlacementId);
        m_adPlacementId = placement.getAdPlacementId();
        m_placementName = placement.toString();
    }

    // MoPubNativeEventListener interface implementation:

    @Override
    public void onImpression(View view) {
        logAdLoad();
    }

    // Ad impressions are logged as ad load events.
    private void logAdLoad() {
        Analytics.log(new AnalyticsEvent.AdLoad(m_placementName, m_adPlacementId, ""));
    }

    @Override
    public void onClick(View view) {
        logAdClick();
    }

    private void logAdClick() {
        Analytics.log(new AnalyticsEvent.AdClick(m_placementName, m_adPlacementId, ""));
    }

    // Additional interface:

    void logAdError(NativeErrorCode errorCode) {
        // Log each error type (see NativeErrorCode) only once.
        String errorName = errorCode.toString();
        if (!m_loggedErrors.contains(errorName)) {
            Analytics.log(new AnalyticsEvent.AdError(m_placementName, m_adPlacementId, "",
                    errorName));
            m_loggedErrors.add(errorName);
        }
    }
}
