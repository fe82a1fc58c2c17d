/*
 * Deletes every item row whose subscription column matches the subscription id carried by the
 * intent, in a single content resolver call.
 */
package com.here.live.core.service.actionhandlers.channels;

import android.content.ContentResolver;
import android.content.Intent;

import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.provider.LiveProviderContract;

/**
 * This Class implements the action which deletes all items of a subscription (channel)
 */
public class DeleteAllSubscriptionItemsHandler extends AbstractIntentActionHandler {

    private final ContentResolver mContentResolver;

    public DeleteAllSubscriptionItemsHandler(ContentResolver contentResolver) {
        super(LiveChannelsAPI.LIVE_CHANNELS_ACTION_DELETE_ALL_SUBSCRIPTION_ITEMS);
        mContentResolver = contentResolver;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Throws IllegalArgumentException when the intent has no subscription id extra, before
        // anything is deleted.
        String subscriptionId = Utils.getSubscriptionId(intent);
        mContentResolver.delete(LiveProviderContract.Items.CONTENT_URI, "subscription = ?", new String[]{subscriptionId});
    }
}
