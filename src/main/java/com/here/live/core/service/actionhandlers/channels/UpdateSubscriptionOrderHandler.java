/*
 * Stores a user-chosen sort position for one subscription. Both the id and the position come from
 * the intent, and the value is written to the user_sort_order column.
 */
package com.here.live.core.service.actionhandlers.channels;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import com.here.live.core.LiveChannelsAPI;

/**
 * This class implements updating the sort order of the channels in the UI (which can be managed by the user)
 */
public class UpdateSubscriptionOrderHandler extends AbstractIntentActionHandler {

    private final ContentResolver mContentResolver;

    public UpdateSubscriptionOrderHandler(ContentResolver contentResolver) {
        super(LiveChannelsAPI.LIVE_CHANNELS_ACTION_UPDATE_SUBSCRIPTION_ORDER);
        mContentResolver = contentResolver;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Both extras are read before anything is written, so a missing id or a missing order
        // throws IllegalArgumentException and leaves the database unchanged.
        updateSubscriptionIndex(Utils.getSubscriptionId(intent), getSortIndex(intent));
    }

    private void updateSubscriptionIndex(String subscriptionId, long userSortIndex) {
        ContentValues contentValues = new ContentValues();
        // Sync updates drop this column from the server values, so a value set here survives later
        // syncs of an existing row.
        contentValues.put("user_sort_order", userSortIndex);
        Utils.updateSubscription(mContentResolver, subscriptionId, contentValues);
    }

    private long getSortIndex(Intent intent) {
        if (intent.hasExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ORDER)) {
            return intent.getLongExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ORDER, -1);
        } else {
            throw new IllegalArgumentException("missing 'subscription order' parameter");
        }
    }
}
