package com.here.live.core.service.actionhandlers.channels;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.data.Subscription;

import org.parceler.Parcels;

/**
 * This class implements the actual subscribe action which inserts the subscription data in the local db
 */
public class SubscribeLocallyHandler extends AbstractIntentActionHandler {

    private final ContentResolver mContentResolver;

    public SubscribeLocallyHandler(ContentResolver contentResolver) {
        super(LiveChannelsAPI.LIVE_CHANNELS_ACTION_SUBSCRIBE_LOCALLY);
        mContentResolver = contentResolver;
    }

    @Override
    public void handleIntent(Intent intent) {
        actionSubscribeLocally(getSubscription(intent));
    }

    /**
     * Subscribe to the specified channel locally
     *
     * @param subscription to subscribe for
     */
    private void actionSubscribeLocally(Subscription subscription) {
        // Acts as an upsert: update by id, and insert only when no row matched.
        if (!editSubscription(mContentResolver, subscription)) {
            addSubscription(mContentResolver, subscription);
        }
    }

    /**
     * Tries to edit stored subscription based in received one. Return false if required subscription is not stored yet.
     *
     * @return true in case of success false if required subscription is not stored yet
     */
    private boolean editSubscription(ContentResolver contentResolver, Subscription subscription) {
        ContentValues values = subscription.toContentValues();
        values.remove("subscription_sort_order");
        values.remove("user_sort_order");
        return Utils.updateSubscription(contentResolver, subscription.id, values) > 0;
    }

    /**
     * Adds specified subscription to content provider
     */
    private void addSubscription(ContentResolver contentResolver, Subscription subscription) {
        Utils.insertSubscription(contentResolver, subscription.toContentValues());
    }

    /**
     * Throws if the subscribed-channel extra is absent.
     */
    private Subscription getSubscription(Intent intent) {
        if (intent.hasExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_SUBSCRIBED_CHANNEL)) {
            return Parcels.unwrap(intent.getParcelableExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_SUBSCRIBED_CHANNEL));
        }

        throw new IllegalArgumentException("missing 'subscription' parameter");
    }
}
