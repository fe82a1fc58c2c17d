/*
 * Declares the three loader builders a caller needs: channels; subscriptions merged with their
 * channels, using two loader ids; and items filtered by subscriptions, a clause and quad keys.
 */
package com.here.live.core.dataloader;

import androidx.loader.app.LoaderManager;

import com.here.live.core.data.Channel;
import com.here.live.core.data.Item;
import com.here.live.core.data.Subscription;

import java.util.Collection;

public interface DataLoaderFactoryAPI {
    DataLoader createChannelLoader(
            LoaderManager loaderManager,
            int loaderId,
            LoadingListener<Channel> listener
    );

    DataLoader createSubscriptionLoader(
            LoaderManager loaderManager,
            int channelLoaderId,
            int subscriptionLoaderId,
            LoadingListener<Subscription> listener
    );

    DataLoader createMultipleItemLoader(
            LoaderManager loaderManager,
            int loaderId,
            LoadingListener<Item> listener,
            Collection<String> subscriptions,
            String clause,
            Collection<String> quadkeys
    );
}
