/*
 * Turns Appboy campaign activity into CampaignMessageReceived and CampaignMessageClick analytics
 * events, tagged as push or in-app. Campaign ids are read from a Bundle or from an in-app
 * message's extras map under the campaignId key, with a fixed placeholder when absent or empty. A
 * push received before Analytics is initialized is parked in a persistent value, and
 * checkReceivedCampaign must be called later to emit it and clear the stored id.
 */
package com.here.components.appboy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appboy.models.IInAppMessage;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.StringPersistentValue;

import java.util.Map;

/**
 * Contains methods relating to logging analytics around Appboy campaigns.
 */
public class AppboyAnalyticsHelper {

    private static final String LOG_TAG = AppboyAnalyticsHelper.class.getSimpleName();

    /**
     * Used both as the logged error text and as the campaign id reported when none can be read, so
     * events are still logged rather than dropped.
     */
    private static final String UNSPECIFIED_CAMPAIGN_ID = "campaign id unspecified";

    // Appboy action code for a push click
    private static final int PUSH_ACTION_ID_CLICK = 0;

    /**
     * Extras written by addExtrasToIntentForPushCampaignClick; the notification type is stored as
     * the enum's toString text and the action as the int push-click code.
     */
    public static final String EXTRA_NOTIFICATION_TYPE = "com.here.app.appboy.source";
    private static final String EXTRA_CAMPAIGN_ID = "com.here.app.appboy.campaignId";
    private static final String EXTRA_ACTION = "com.here.app.appboy.action";
    private static final String APPBOY_PACKAGE = "com.here.app.appboy";

    public static final String CAMPAIGN_ID = "campaignId";

    /**
     * Key of a string extra holding a numeric button id, which AppboyInAppMessageListener parses
     * with Integer.parseInt.
     */
    static final String KEY_BUTTON_ID = "abButtonId";

    public static void logInAppCampaignClicked(IInAppMessage inAppMessage,
                                               int buttonId) {
        String campaignId = extractCampaignId(inAppMessage);
        logCampaignClicked(campaignId, AnalyticsEvent.CampaignMessageClick.NotificationType.INAPP, buttonId);
    }

    public static void logCampaignClicked(
            String campaignId,
            AnalyticsEvent.CampaignMessageClick.NotificationType notificationType,
            int messageId) {
        Analytics.log(new AnalyticsEvent.CampaignMessageClick(campaignId, notificationType, messageId));
    }

    public static void logPushCampaignOpened(String campaignId) {
        // A push open is recorded as a click whose message id is the push-click action code 0.
        logCampaignClicked(campaignId, AnalyticsEvent.CampaignMessageClick.NotificationType.PUSH, PUSH_ACTION_ID_CLICK);
    }

    public static void addExtrasToIntentForPushCampaignClick(Intent activityIntent, String campaignId) {
        activityIntent.putExtra(EXTRA_ACTION, PUSH_ACTION_ID_CLICK);
        activityIntent.putExtra(EXTRA_NOTIFICATION_TYPE,
                AnalyticsEvent.CampaignMessageClick.NotificationType.PUSH.toString());
        activityIntent.putExtra(EXTRA_CAMPAIGN_ID, campaignId);
    }

    public static void checkReceivedCampaign() {
        StringPersistentValue pushNotificationReceivedCampaignId =
                GeneralPersistentValueGroup.getInstance().PushNotificationReceivedCampaignId;

        String pushCampaignId = pushNotificationReceivedCampaignId.get();
        // Null means no push was parked; the value is cleared after logging so a later call does
        // not report the same campaign twice.
        if (pushCampaignId != null) {
            logCampaignReceived(pushCampaignId, AnalyticsEvent.CampaignMessageReceived.NotificationType.PUSH);

            pushNotificationReceivedCampaignId.setAsync(null);
        }
    }

    public static void logPushCampaignReceived(String campaignId) {
        // Before Analytics is ready the id is stored instead of logged; only the latest id
        // survives, since each call overwrites the single stored value.
        if (!Analytics.isInitialized()) {
            GeneralPersistentValueGroup.getInstance().PushNotificationReceivedCampaignId.setAsync(campaignId);
        } else {
            logCampaignReceived(campaignId, AnalyticsEvent.CampaignMessageReceived.NotificationType.PUSH);
        }
    }

    public static void logInAppCampaignReceived(IInAppMessage message) {
        String campaignId = extractCampaignId(message);
        logCampaignReceived(campaignId, AnalyticsEvent.CampaignMessageReceived.NotificationType.INAPP);
    }

    public static String extractCampaignId(Intent launchIntent) {
        // The campaign id is expected in a nested Bundle under the extra key "extra"; a missing
        // bundle yields null and so the placeholder id.
        Bundle notificationExtra = launchIntent.getBundleExtra("extra");
        return extractCampaignId(notificationExtra);
    }

    private static void logCampaignReceived(String campaignId,
                                                   AnalyticsEvent.CampaignMessageReceived.NotificationType
                                                           notificationType) {
        Analytics.log(new AnalyticsEvent.CampaignMessageReceived(campaignId, notificationType));
    }

    private static String extractCampaignId(Bundle extras) {

        // Example: a bundle with campaignId="" fails the isEmpty check and returns the
        // placeholder, as does a null bundle or a missing key; each fallback logs an error.
        if ((extras != null) && (extras.containsKey(CAMPAIGN_ID))) {
            String campaignId = extras.getString(CAMPAIGN_ID);
            if (!TextUtils.isEmpty(campaignId)) {
                return campaignId;
            }
        }

        Log.e(LOG_TAG, UNSPECIFIED_CAMPAIGN_ID);
        return UNSPECIFIED_CAMPAIGN_ID;
    }

    /**
     * Applies the same fallback rules as the Bundle overload to the map from inAppMessage.getExtras().
     */
    private static String extractCampaignId(IInAppMessage inAppMessage) {
        Map<String, String> extras = inAppMessage.getExtras();
        String campaignId;
        if ((extras != null) && (extras.containsKey(CAMPAIGN_ID)) &&
                (!TextUtils.isEmpty(extras.get(CAMPAIGN_ID)))) {
            campaignId = extras.get(CAMPAIGN_ID);
        } else {
            Log.e(LOG_TAG, UNSPECIFIED_CAMPAIGN_ID);
            campaignId = UNSPECIFIED_CAMPAIGN_ID;
        }
        return campaignId;
    }
}
