/*
 * Resolves a subscription ID into a Subscription through the Maplings data store, asynchronously.
 * generateSubscription first requests the subscription itself and passes on the first one
 * returned. If none comes back, it falls back to createSubscriptionFromChannel, which fetches the
 * channel derived from the ID and builds a default subscription from it.
 */
package com.here.components.search;

import com.google.common.collect.ImmutableList;
import com.here.components.maplings.MaplingsDataStore;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Subscription;
import com.here.live.core.data.SubscriptionBuilder;

class SubscriptionGenerator {

    private final MaplingsDataStore m_store;

    SubscriptionGenerator(final MaplingsDataStore store) {
        m_store = store;
    }

    public void generateSubscription(final String subscriptionId,
                                     final SubscriptionListener listener) {
        final MaplingsDataStore.SubscriptionsListener subscriptionListener =
                (error, subscriptions) -> {
                    // The error argument is never checked; only whether any subscription came back
                    // decides between using it and the channel fallback.
                    if (subscriptions.size() > 0) {
                        listener.onSubscription(subscriptions.get(0));
                    } else {
                        createSubscriptionFromChannel(subscriptionId, listener);
                    }
                };
        m_store.requestSubscriptions(subscriptionListener,
                ImmutableList.of(subscriptionId));
    }

    private void createSubscriptionFromChannel(final String subscriptionId,
                                               final SubscriptionListener listener) {
        // The channel is looked up by the ID that Subscription.getChannelId derives from the
        // subscription ID.
        final String channelId = Subscription.getChannelId(subscriptionId);
        final MaplingsDataStore.ChannelsListener channelListener =
                (error, channels) -> {
                    final SubscriptionBuilder subscriptionBuilder =
                            Subscription.getDefaultBuilder()
                                    .withId(subscriptionId);

                    // Without a matching channel, the subscription is still built from defaults
                    // with the requested ID, so the listener still receives one.
                    if (channels.size() > 0) {
                        final Channel channel = channels.get(0);
                        subscriptionBuilder
                                .withChannel(channel)
                                .withColor(channel.color);
                    }

                    final Subscription subscription = subscriptionBuilder.build();
                    listener.onSubscription(subscription);
                };
        m_store.requestChannels(channelListener, ImmutableList.of(channelId));
    }

    public interface SubscriptionListener {
        void onSubscription(Subscription subscription);
    }
}
