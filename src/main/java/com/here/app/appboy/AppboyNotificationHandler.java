/*
 * Turns push events into analytics calls and activity starts. A received push only logs its
 * campaign. An opened one stores the context and campaign id, then lets AppboyDeeplinkBehavior
 * pick a target, which calls back here to log the open, tag the intent with the campaign and start
 * it.
 */
package com.here.app.appboy;

import android.content.Context;
import android.content.Intent;

import com.here.components.appboy.AppboyAnalyticsHelper;
import com.here.components.appboy.AppboyBehaviorCallback;
import com.here.components.appboy.AppboyDeeplinkBehavior;
import com.here.components.core.HereIntent;

/**
 * Handles push notifications received via Appboy.
 */
public class AppboyNotificationHandler {
    private static final String LOG_TAG = AppboyNotificationHandler.class.getSimpleName();

    /**
     * Both callbacks read m_campaignId and m_context, so they rely on onNotificationOpened having
     * set them first.
     */
    private final AppboyBehaviorCallback m_callback = new AppboyBehaviorCallback() {
        @Override
        public void onOpenActivity(Intent intent) {
            AppboyAnalyticsHelper.logPushCampaignOpened(m_campaignId);
            openIntent(intent);
        }

        @Override
        public void onOpenInAppBrowser(Intent intent) {
            AppboyAnalyticsHelper.logPushCampaignOpened(m_campaignId);
            // Points the intent at the app's own in-app browser component before starting it.
            intent.setComponent(HereIntent.getComponentName(
                    "com.here.intent.action.IN_APP_BROWSER", m_context));
            openIntent(intent);
        }
    };

    private String m_campaignId;
    private Context m_context;

    public void onNotificationReceived(Intent broadcastIntent) {
        final String campaignId = AppboyAnalyticsHelper.extractCampaignId(broadcastIntent);
        AppboyAnalyticsHelper.logPushCampaignReceived(campaignId);
    }

    public void onNotificationOpened(Context context, Intent intent) {
        m_context = context;
        m_campaignId = AppboyAnalyticsHelper.extractCampaignId(intent);

        final String uri = intent.getStringExtra("uri");
        new AppboyDeeplinkBehavior(m_callback, m_context.getPackageManager())
                .handleDeeplink(uri);
    }


    private void openIntent(Intent intent) {
        // Adds the campaign's click extras to the intent before it is started.
        AppboyAnalyticsHelper.addExtrasToIntentForPushCampaignClick(intent, m_campaignId);
        m_context.startActivity(intent);
    }
}
