/*
 * Joins subscriptions to channels. The channels are indexed by id once, then each subscription
 * looks up the channel for the id derived from its own id and, if one is found, is rebuilt with
 * that channel attached. The result keeps input order and drops unmatched subscriptions.
 */
package com.here.live.core.utils;

import com.google.common.collect.ImmutableMap;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Subscription;
import com.here.live.core.data.SubscriptionBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DataMergingUtils {
    /**
     * For each subscription adds its corresponding channel info. Subscriptions that
     * have no matching channel are ignored.
     *
     * @param channels the channels
     * @param subscriptions the subscriptions to enhance
     * @return list of enhanced subscriptions
     */
    public static List<Subscription> addChannelsToSubscriptions(final Collection<Channel> channels,
                                                                final Collection<Subscription> subscriptions) {
        final Map<String, Channel> channelMap = createChannelMap(channels);
        final List<Subscription> updatedSubscriptions
                = new ArrayList<Subscription>(subscriptions.size());

        for (Subscription subscription: subscriptions) {
            // The map is keyed by channel id, so the subscription id is first converted with
            // Subscription.getChannelId before the lookup.
            final Channel channel =
                    channelMap.get(Subscription.getChannelId(subscription.id));

            if (channel != null) {
                updatedSubscriptions.add(enrich(subscription, channel));
            }
        }

        return updatedSubscriptions;
    }

    private static Subscription enrich(final Subscription subscription, final Channel channel) {
        return new SubscriptionBuilder().copy(subscription).withChannel(channel).build();
    }

    private static Map<String, Channel> createChannelMap(final Collection<Channel> channels) {
        // Guava's ImmutableMap builder throws on a null key at put and on a duplicate key at
        // build, so two channels with the same id make the whole merge fail.
        final ImmutableMap.Builder<String, Channel> builder = ImmutableMap.builder();

        for (Channel channel: channels) {
            builder.put(channel.id, channel);
        }

        return builder.build();
    }
}
