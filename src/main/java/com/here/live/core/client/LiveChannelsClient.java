/*
 * Implements LiveChannelsAPI for the client side. Local data work such as syncing, filtering
 * channels, storing a subscription, deleting its items, unsubscribing and updating its timestamp
 * or order is not done here; each is packed into an Intent naming ChannelSyncService with an
 * action constant and extras, and started as a service, with results, where any, coming back
 * through the supplied ResultReceiver. Subscribing and fetching a channel's configuration go
 * straight to the network through SubscribeClient and ConfigurationClient, and both first check
 * Capabilities.canDoNetworkRequest, reporting failure to the listener when it returns false.
 */
package com.here.live.core.client;

import android.content.Context;
import android.content.Intent;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Subscription;
import com.here.live.core.service.ChannelSyncService;
import com.here.live.core.utils.Capabilities;

import java.util.Map;

import org.parceler.Parcels;

public class LiveChannelsClient implements LiveChannelsAPI {

    private static final String TAG = LiveChannelsClient.class.getCanonicalName();
    private final Context mContext;
    private final SubscribeClient mSubscribeClient;
    private final ConfigurationClient mConfigurationClient;
    private final Capabilities mCapabilities;

    public LiveChannelsClient(Context context) {
        this(context, new SubscribeClient(context), new ConfigurationClient(context),
                new Capabilities(context));
    }

    /**
     * Package-private constructor taking each collaborator, so callers in the package can supply
     * their own clients and capabilities check.
     */
    LiveChannelsClient(Context context, SubscribeClient client,
            ConfigurationClient configurationClient, Capabilities capabilities) {
        mContext = context;
        mSubscribeClient = client;
        mConfigurationClient = configurationClient;
        mCapabilities = capabilities;
    }

    @Override
    public void sync(ResultReceiver resultReceiver) {
        sync(resultReceiver, false);
    }

    /**
     * Same as sync except the force-sync extra is true.
     */
    @Override
    public void forceSync(ResultReceiver resultReceiver) {
        sync(resultReceiver, true);
    }

    @Override
    public void getChannels(BoundingBox filter, ResultReceiver resultReceiver) {
        // The bounding box is wrapped with Parcels so it can travel as a Parcelable extra to the
        // service.
        Intent intent = new Intent(mContext, ChannelSyncService.class);
        intent.setAction(LiveChannelsAPI.LIVE_CHANNELS_ACTION_FILTER);
        intent.putExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_RESULT_RECEIVER,
                resultReceiver);
        intent.putExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_FILTER,
                Parcels.wrap(filter));
        mContext.startService(intent);
    }

    /**
     * Shared by sync and forceSync; the service receives them under one action, told apart only by
     * the boolean force-sync extra.
     */
    private void sync(ResultReceiver resultReceiver, boolean forceSync) {
        Intent intent = new Intent(mContext, ChannelSyncService.class);
        intent.setAction(LiveChannelsAPI.LIVE_CHANNELS_ACTION_SYNC);
        intent.putExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_RESULT_RECEIVER,
                resultReceiver);
        intent.putExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_FORCE_SYNC,
                forceSync);
        mContext.startService(intent);
    }

    @Override
    public void storeSubscriptionLocally(Subscription subscription) {
        Intent intent = new Intent(mContext, ChannelSyncService.class);
        intent.setAction(
                LiveChannelsAPI.LIVE_CHANNELS_ACTION_SUBSCRIBE_LOCALLY);
        // The subscription is wrapped with Parcels for the same reason as the filter in
        // getChannels.
        intent.putExtra(
                LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_SUBSCRIBED_CHANNEL,
                Parcels.wrap(subscription));
        mContext.startService(intent);
    }

    @Override
    public void deleteAllSubscriptionItems(String subscriptionId) {
        // Each subscription-id action below builds its Intent the same way, differing only in the
        // action constant and extra keys.
        Intent intent = new Intent(mContext, ChannelSyncService.class);
        intent.setAction(
                LiveChannelsAPI.LIVE_CHANNELS_ACTION_DELETE_ALL_SUBSCRIPTION_ITEMS);
        intent.putExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ID,
                subscriptionId);
        mContext.startService(intent);
    }

    @Override
    public void unsubscribeAsync(String subscriptionId) {
        Intent intent = new Intent(mContext, ChannelSyncService.class);
        intent.setAction(
                LiveChannelsAPI.LIVE_CHANNELS_ACTION_UNSUBSCRIBE);
        intent.putExtra(
                LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ID,
                subscriptionId);
        mContext.startService(intent);
    }

    @Override
    public void updateInteractionTimeStamp(String subscriptionId) {
        Intent intent = new Intent(mContext, ChannelSyncService.class);
        intent.setAction(
                LiveChannelsAPI.LIVE_CHANNELS_ACTION_UPDATE_INTERACTION_TIMESTAMP);
        intent.putExtra(
                LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ID,
                subscriptionId);
        mContext.startService(intent);
    }

    /**
     * Sends the id and the new order value as two extras under the update-order action.
     */
    @Override
    public void updateSubscriptionOrder(String subscriptionId, long order) {
        Intent intent = new Intent(mContext, ChannelSyncService.class);
        intent.setAction(
                LiveChannelsAPI.LIVE_CHANNELS_ACTION_UPDATE_SUBSCRIPTION_ORDER);
        intent.putExtra(
                LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ID,
                subscriptionId);
        intent.putExtra(
                LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_SUBSCRIPTION_ORDER,
                order);
        mContext.startService(intent);
    }

    @Override
    public void subscribe(final String channelId, Map<String, Object> options,
            final SubscriptionListener listener) {
        // Without network capability the request is never started; a non-null listener is told
        // subscriptionFailed, and with a null listener the attempt ends silently.
        if (mCapabilities.canDoNetworkRequest()) {
            mSubscribeClient.subscribe(channelId, options, listener);
        } else {
            if (listener != null) {
                Log.e(TAG, "No network capability. Cannot subscribe");
                listener.subscriptionFailed();
            }
        }
    }

    @Override
    public void getChannelConfiguration(Channel channel, ConfigurationListener listener) {
        // Only the channel's url is passed to ConfigurationClient; with no network capability
        // requestFail is reported at once.
        if (mCapabilities.canDoNetworkRequest()) {
            mConfigurationClient.getConfiguration(channel.url, listener);
        } else {
            Log.e(TAG, "No network capability. Cannot retrieve configuration");
            listener.requestFail();
        }
    }

}
