/*
 * Builds the four kinds of AsyncLoadingTask, each bound to the one SyncLoader this factory holds
 * and to the caller's listener; the caller then executes the returned task with its String
 * arguments, which reach the matching SyncLoader method.
 */
package com.here.live.core.asyncloading;

import android.content.Context;

import com.here.live.core.DataListener;
import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Item;
import com.here.live.core.data.Subscription;
import com.here.live.core.database.SyncLoader;

public class AsyncLoadingTaskFactory implements AsyncLoadingTaskFactoryAPI {
    private final SyncLoader mSyncLoader;

    /**
     * Wraps the context's ContentResolver in a new SyncLoader, so every task from this factory
     * reads through that resolver.
     */
    public AsyncLoadingTaskFactory(Context context) {
        this(new SyncLoader(context.getContentResolver()));
    }

    /**
     * Lets code in the same package supply its own SyncLoader.
     */
    AsyncLoadingTaskFactory(SyncLoader loader) {
        mSyncLoader = loader;
    }

    @Override
    public AsyncLoadingTask<Channel> createChannelLoadingTask(DataListener<Channel> listener) {
        return new LoadChannelsTask(mSyncLoader, listener);
    }

    @Override
    public AsyncLoadingTask<Subscription> createSubscriptionLoadingTask(
            DataListener<Subscription> listener) {
        return new LoadSubscriptionsTask(mSyncLoader, listener);
    }

    @Override
    public AsyncLoadingTask<Item> createItemByIdLoadingTask(DataListener<Item> listener) {
        return new LoadItemByIdTask(mSyncLoader, listener);
    }

    @Override
    public AsyncLoadingTask<Item> createItemLoadingTask(DataListener<Item> listener, BoundingBox
            boundingBox) {
        return new LoadItemTask(mSyncLoader, listener, boundingBox);
    }
}
