/*
 * Unsubscribes by deleting the subscription row for the intent's id and then passing that id to
 * the sync adapter's performUnsubscribe.
 */
package com.here.live.core.service.actionhandlers.channels;

import android.content.ContentResolver;
import android.content.Intent;

import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.service.ChannelsSyncAdapter;

/**
 * Implements the functionality needed to unsubscribe from a channel
 */
public class UnsubscribeHandler extends AbstractIntentActionHandler {

    private final ContentResolver mContentResolver;
    private final ChannelsSyncAdapter mSyncAdapter;

    public UnsubscribeHandler(ContentResolver contentResolver, ChannelsSyncAdapter syncAdapter) {
        super(LiveChannelsAPI.LIVE_CHANNELS_ACTION_UNSUBSCRIBE);
        mContentResolver = contentResolver;
        mSyncAdapter = syncAdapter;
    }

    @Override
    public void handleIntent(Intent intent) {
        String subscriptionId = Utils.getSubscriptionId(intent);
        // The local row is removed before the adapter is called, so it is already gone even if the
        // adapter call then throws.
        Utils.deleteSubscription(mContentResolver, subscriptionId);
        mSyncAdapter.performUnsubscribe(subscriptionId);
    }
}
