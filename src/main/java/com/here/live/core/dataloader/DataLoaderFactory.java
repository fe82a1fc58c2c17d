/*
 * Builds DataLoader objects that pair a LoaderManager id with the matching DataCallbacks subclass,
 * all using the application context. The channel, subscription-only and quad-key item loaders are
 * each a single SimpleDataLoader. The subscription loader is a MultipleLoader of a channel loader
 * and a subscription-only loader. A ChannelAndSubscriptionMerger joins their results before the
 * caller's listener sees them.
 */
package com.here.live.core.dataloader;

import android.content.Context;
import androidx.loader.app.LoaderManager;

import com.here.live.core.data.Channel;
import com.here.live.core.data.Item;
import com.here.live.core.data.Subscription;
import com.here.live.core.database.CursorLoaderFactory;

import java.util.Collection;

public class DataLoaderFactory implements DataLoaderFactoryAPI {

    private final Context mContext;

    public DataLoaderFactory(final Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public DataLoader createChannelLoader(
            final LoaderManager loaderManager,
            final int loaderId,
            final LoadingListener<Channel> listener
    ) {
        return new SimpleDataLoader(
                loaderId,
                loaderManager,
                new ChannelCallbacks(mContext, listener)
        );
    }

    @Override
    public DataLoader createSubscriptionLoader(
            final LoaderManager loaderManager,
            final int channelLoaderId,
            final int subscriptionLoaderId,
            final LoadingListener<Subscription> listener
    ) {
        // The merger owns both inner listeners; the caller's listener only receives the joined
        // list, reported under subscriptionLoaderId.
        final ChannelAndSubscriptionMerger subscriptionHelper = new ChannelAndSubscriptionMerger(listener);

        // Both loaders run on the same LoaderManager, so channelLoaderId and subscriptionLoaderId
        // must differ; with equal ids, each restart would replace the other's loader.
        final DataLoader channelLoader = createChannelLoader(loaderManager, channelLoaderId,
                subscriptionHelper.getChannelListener());
        final DataLoader subscriptionLoader = createSubscriptionOnlyLoader(loaderManager, subscriptionLoaderId,
                subscriptionHelper.getSubscriptionListener());

        // Starts the channel loader first and then the subscription loader; the merger waits for
        // both in either order.
        return new MultipleLoader(channelLoader, subscriptionLoader);
    }

    @Override
    public DataLoader createMultipleItemLoader(
            final LoaderManager loaderManager,
            final int loaderId,
            final LoadingListener<Item> listener,
            final Collection<String> subscriptions,
            final String clause,
            final Collection<String> quadkeys
    ) {
        // A new CursorLoaderFactory per call carries the subscription and clause filters. The quad
        // keys go to the callbacks, which pass them to that factory when the loader is created.
        final CursorLoaderFactory cursorLoaderFactory = new CursorLoaderFactory(mContext,
                subscriptions, clause);

        return new SimpleDataLoader(
                loaderId,
                loaderManager,
                new QuadKeyBasedItemCallbacks(mContext, listener, cursorLoaderFactory, quadkeys)
        );
    }

    /**
     * Loads subscriptions without channel data; createSubscriptionLoader uses it as its second
     * part.
     */
    DataLoader createSubscriptionOnlyLoader(
            final LoaderManager loaderManager,
            final int loaderId,
            final LoadingListener<Subscription> listener
    ) {
        return new SimpleDataLoader(
                loaderId,
                loaderManager,
                new SubscriptionCallbacks(mContext, listener)
        );
    }
}
