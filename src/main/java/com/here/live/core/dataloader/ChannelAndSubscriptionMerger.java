/*
 * Combines the results of a channel loader and a subscription loader into one subscription list
 * for an outside listener. Each inner listener stores its latest list and then tries to report. A
 * merged result goes out only once both lists have arrived, and again after every later load of
 * either one. The merged list is always reported under the subscription loader's id.
 */
package com.here.live.core.dataloader;

import com.here.live.core.data.Channel;
import com.here.live.core.data.Subscription;
import com.here.live.core.utils.DataMergingUtils;

import java.util.List;

class ChannelAndSubscriptionMerger {
    /**
     * Stays -1 until subscriptions first load; informListener never reports before then, so -1
     * never reaches the listener.
     */
    private int mSubscriptionLoaderId = -1;

    private List<Channel>           mChannels;

    private List<Subscription>      mSubscriptions;

    private final LoadingListener<Subscription> mExternalListener;

    ChannelAndSubscriptionMerger(final LoadingListener<Subscription> externalListener) {
        mExternalListener = externalListener;
    }

    private void informListener() {
        // Whichever list arrives second triggers the first report.
        if (mChannels != null && mSubscriptions != null) {
            mExternalListener.dataLoaded(
                    mSubscriptionLoaderId,
                    DataMergingUtils.addChannelsToSubscriptions(mChannels, mSubscriptions)
            );
        }
    }

    final LoadingListener<Channel> mChannelListener = new LoadingListener<Channel>() {
        @Override
        public void dataLoaded(final int loaderId, final List<Channel> data) {
            mChannels = data;
            informListener();
        }

        // A channel reset is not forwarded, and the last channel list stays stored.
        @Override
        public void dataReset(final int loaderId) {
        }
    };

    final LoadingListener<Subscription> mSubscriptionListener = new LoadingListener<Subscription>() {
        @Override
        public void dataLoaded(final int loaderId, final List<Subscription> data) {
            mSubscriptions = data;
            mSubscriptionLoaderId = loaderId;
            informListener();
        }

        // Forwarded under the subscription loader's own id; both stored lists are kept.
        @Override
        public void dataReset(final int loaderId) {
            mExternalListener.dataReset(loaderId);
        }
    };

    LoadingListener<Subscription> getSubscriptionListener() {
        return mSubscriptionListener;
    }

    LoadingListener<Channel> getChannelListener() {
        return mChannelListener;
    }
}
