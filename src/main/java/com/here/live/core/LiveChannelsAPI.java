package com.here.live.core;

import android.support.v4.os.ResultReceiver;

import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Subscription;
import com.here.live.core.data.configuration.ConfigurationResponse;

import java.util.Map;

/**
 * Channel and subscription operations. The constants name actions and extras passed between
 * components.
 */
public interface LiveChannelsAPI {
    /**
     * Prefix for every action and extra name below, so they cannot clash with other apps. For
     * example, SYNC resolves to "com.here.live.core.LiveChannelsAPI.LIVE_CHANNELS_ACTION_SYNC".
     * Moving or renaming this interface changes every string.
     */
    static final String LIVE_CHANNELS_ACTION_NS = LiveChannelsAPI.class.getCanonicalName();
    static final String LIVE_CHANNELS_ACTION_SYNC = LIVE_CHANNELS_ACTION_NS + ".LIVE_CHANNELS_ACTION_SYNC";
    static final String LIVE_CHANNELS_ACTION_SUBSCRIBE = LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_SUBSCRIBE";
    static final String LIVE_CHANNELS_ACTION_UNSUBSCRIBE = LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_UNSUBSCRIBE";
    static final String LIVE_CHANNELS_ACTION_SUBSCRIBE_LOCALLY = LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_SUBSCRIBE_LOCALLY";
    static final String LIVE_CHANNELS_ACTION_DELETE_ALL_SUBSCRIPTION_ITEMS = LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_DELETE_ALL_SUBSCRIPTION_ITEMS";
    /**
     * The names ending in _PARAM_ are keys for extras carried with the actions above, not actions
     * themselves.
     */
    static final String LIVE_CHANNELS_ACTION_PARAM_SUBSCRIBED_CHANNEL = LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_PARAM_SUBSCRIBED_CHANNEL";
    static final String LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ID = LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ID";
    static final String LIVE_CHANNELS_ACTION_PARAM_RESULT_RECEIVER = LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_PARAM_RESULT_RECEIVER";
    /**
     * The key under which results are returned, separate from the filter result key below.
     */
    static final String LIVE_CHANNELS_ACTION_RESULT = LIVE_CHANNELS_ACTION_NS + ".LIVE_CHANNELS_ACTION_RESULT";
    static final String LIVE_CHANNELS_ACTION_UPDATE_INTERACTION_TIMESTAMP = LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_UPDATE_INTERACTION_TIMESTAMP";
    static final String LIVE_CHANNELS_ACTION_UPDATE_SUBSCRIPTION_ORDER = LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_UPDATE_SUBSCRIPTION_ORDER";
    static final String LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ORDER = LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ORDER";
    static final String LIVE_CHANNELS_ACTION_PARAM_FORCE_SYNC = LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_PARAM_FORCE_SYNC";
    static final String LIVE_CHANNELS_ACTION_FILTER = LiveChannelsAPI.LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_FILTER";
    static final String LIVE_CHANNELS_ACTION_PARAM_FILTER = LiveChannelsAPI.LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_PARAM_FILTER";
    static final String LIVE_CHANNELS_ACTION_RESULT_FILTER = LiveChannelsAPI.LIVE_CHANNELS_ACTION_NS +
            ".LIVE_CHANNELS_ACTION_RESULT_FILTER";

    /**
     * Callback for subscribe. Success carries the resulting Subscription; failure carries no
     * detail.
     */
    public static interface SubscriptionListener {
        void subscriptionSuccessful(Subscription subscription);

        void subscriptionFailed();
    }

    /**
     * Callback for getChannelConfiguration. Failure carries no detail.
     */
    public static interface ConfigurationListener {
        void requestComplete(ConfigurationResponse configuration);

        void requestFail();
    }


    /**
     * Starts a sync. Progress is reported through the given receiver.
     */
    public void sync(ResultReceiver reciever);

    /**
     * Forces sync of all appropriate channels to update subscriptions.
     * @param resultReceiver Update callback to get the response each time a subscription is updated.
     */
    public void forceSync(ResultReceiver resultReceiver);

    /**
     * The option map's keys and values are passed through as given; the outcome arrives through
     * the listener.
     */
    public void subscribe(String channelID, Map<String, Object> subscriptionOptions, LiveChannelsAPI.SubscriptionListener listener);

    /**
     * Requests the channels within the given bounding box. They are delivered through the
     * receiver.
     */
    public void getChannels(BoundingBox box, ResultReceiver resultReceiver);

    /**
     * Unsubscribe from a channel by channel id.
     *
     * @param channelID ID of the channel we are unsubscribing from.
     */
    public void unsubscribeAsync(String channelID);

    /**
     * Subscribe to channel. This method will add the subscription only to the internal database.
     * To get it synced to the server a sync must be triggered.
     * @param channel Subscription to store.
     */
    public void storeSubscriptionLocally(Subscription channel);

    /**
     * Delete all items associated with the given channel id.
     * @param channelId id of the channel for which all items must be deleted
     */
    public void deleteAllSubscriptionItems(String channelId);

    public void getChannelConfiguration(Channel channel, LiveChannelsAPI.ConfigurationListener listener);

    /**
     * Records an interaction with the subscription with this id.
     */
    public void updateInteractionTimeStamp(String subscriptionId);

    /**
     * Sets the sort position of one subscription; the order value is a long.
     */
    public void updateSubscriptionOrder(String subscriptionID, long order);
}
