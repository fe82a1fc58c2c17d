/*
 * Stamps the subscription named in the intent with the current time in its last_used column.
 */
package com.here.live.core.service.actionhandlers.channels;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import com.here.live.core.LiveChannelsAPI;

/**
 * This class updates the last used field of the given channel.
 */
public class UpdateInteractionTimestampHandler extends AbstractIntentActionHandler {

    private final ContentResolver mContentResolver;

    public UpdateInteractionTimestampHandler(ContentResolver contentResolver) {
        super(LiveChannelsAPI.LIVE_CHANNELS_ACTION_UPDATE_INTERACTION_TIMESTAMP);
        mContentResolver = contentResolver;
    }

    @Override
    public void handleIntent(Intent intent) {
        String subscriptionId = Utils.getSubscriptionId(intent);
        /* update content provider */
        ContentValues contentValues = new ContentValues();
        // Wall-clock milliseconds since the epoch; if no row matches the id, the update changes
        // nothing and no row is created.
        contentValues.put("last_used", System.currentTimeMillis());
        Utils.updateSubscription(mContentResolver, subscriptionId, contentValues);
    }
}
