/*
 * Shared helpers for the channel action handlers: reading the required subscription id extra, and
 * running update, delete and insert on the subscriptions URI, with update and delete matched on
 * subscription_id.
 */
package com.here.live.core.service.actionhandlers.channels;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.provider.LiveProviderContract;

class Utils {
    static final String SELECTION_SUBSCRIPTION = "subscription_id = ?";

    /**
     * The check only tests that the key exists, so an extra stored with a null value passes and
     * null is returned.
     */
    static String getSubscriptionId(Intent intent) {
        if (intent.hasExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ID)) {
            return intent.getStringExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ID);
        } else {
            throw new IllegalArgumentException("missing 'subscription id' parameter");
        }
    }

    /**
     * Returns the number of rows changed; callers use 0 to tell that no row with this id exists
     * yet.
     */
    static int updateSubscription(ContentResolver contentResolver, String subscriptionId, ContentValues values) {
        return contentResolver.update(LiveProviderContract.Subscriptions.CONTENT_URI, values, SELECTION_SUBSCRIPTION, new String[] {subscriptionId});
    }

    static void deleteSubscription(ContentResolver contentResolver, String subscriptionId) {
        contentResolver.delete(LiveProviderContract.Subscriptions.CONTENT_URI, SELECTION_SUBSCRIPTION, new String[] { subscriptionId } );
    }

    static void insertSubscription(ContentResolver contentResolver, ContentValues values) {
        contentResolver.insert(LiveProviderContract.Subscriptions.CONTENT_URI, values);
    }
}
