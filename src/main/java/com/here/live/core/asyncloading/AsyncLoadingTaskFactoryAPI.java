/*
 * Contract for creating loading tasks, typed as plain AsyncTask so callers only see that a task
 * takes String arguments and delivers a list of channels, subscriptions or items to its listener.
 */
package com.here.live.core.asyncloading;

import android.os.AsyncTask;

import com.here.live.core.DataListener;
import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Item;
import com.here.live.core.data.Subscription;

import java.util.List;

public interface AsyncLoadingTaskFactoryAPI {
    AsyncTask<String, Void, List<Channel>> createChannelLoadingTask(
            DataListener<Channel> listener);

    AsyncTask<String, Void, List<Subscription>> createSubscriptionLoadingTask(
            DataListener<Subscription> listener);

    AsyncTask<String, Void, List<Item>> createItemByIdLoadingTask(DataListener<Item> listener);

    /**
     * The bounding box is fixed here at creation; only the String arguments vary per execute call.
     */
    AsyncTask<String, Void, List<Item>> createItemLoadingTask(DataListener<Item> listener,
                                                              BoundingBox boundingBox);
}
