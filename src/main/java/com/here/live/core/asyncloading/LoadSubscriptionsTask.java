/*
 * Loads subscriptions for the given arguments, then loads the channels they belong to in one
 * further query and merges the two lists with DataMergingUtils before the result goes to the
 * listener.
 */
package com.here.live.core.asyncloading;

import com.here.live.core.DataListener;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Subscription;
import com.here.live.core.database.SyncLoader;
import com.here.live.core.utils.DataMergingUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class LoadSubscriptionsTask extends AsyncLoadingTask<Subscription> {

    public LoadSubscriptionsTask(SyncLoader loader,
            DataListener<Subscription> listener) {
        super(loader, listener);
    }

    @Override
    protected List<Subscription> doInBackground(String... params) {
        List<Subscription> subscriptions = mLoader.loadSubscriptions(params);
        // With no subscriptions the channel query is skipped and an empty list is returned.
        if (subscriptions.size() == 0) {
            return Collections.emptyList();
        }
        // A set drops repeated channel ids: three subscriptions on two channels give a channel
        // query with two ids.
        Set<String> channelIds = new HashSet<String>(subscriptions.size());
        for (Subscription sub : subscriptions) {
            channelIds.add(Subscription.getChannelId(sub.id));
        }
        String[] ids = new String[channelIds.size()];
        ids = channelIds.toArray(ids);
        List<Channel> channels = mLoader.loadChannels(ids);
        return DataMergingUtils.addChannelsToSubscriptions(channels, subscriptions);
    }

}
