/*
 * Implements the data store delegate against the live backend. Sync and area queries go through
 * the live channels API, item lists and details go through the live core, and lookups of channels
 * or subscriptions by id run as async loading tasks on the maplings pool. Every method returns a
 * cancellable request. A plain OnlineRequest only sets a flag, so the backend call keeps going;
 * each callback checks that flag and drops a result that arrives after cancel.
 */
package com.here.components.maplings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.os.ResultReceiver;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.analytics.Analytics;
import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.LiveCoreAPI;
import com.here.live.core.RequestOptionsBuilder;
import com.here.live.core.RequestResultReceiver;
import com.here.live.core.SyncResultReceiver;
import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Item;
import com.here.live.core.data.LiveResponse;
import com.here.live.core.data.Meta;
import com.here.live.core.data.Subscription;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Used when online access is allowed. Syncs channels and subscriptions with the live backend and
 * reads them from the live core's store; items and item details are fetched from the backend.
 * Listeners run on the main thread.
 */
class MaplingsOnlineDataStore implements MaplingsDataStore.Delegate {

    /**
     * Result code the channel sync sends on success.
     */
    private static final int SYNC_SUCCEEDED = 1;

    private final LiveCoreProvider m_provider;
    /**
     * Result receivers are built on this handler and details answers are posted to it, which puts
     * those callbacks on the main looper.
     */
    private final Handler m_handler = new Handler(Looper.getMainLooper());

    MaplingsOnlineDataStore(LiveCoreProvider provider) {
        m_provider = provider;
    }

    @Override
    public MaplingsDataStore.Request requestSync(final MaplingsDataStore.SyncListener listener) {
        final OnlineRequest request = new OnlineRequest();
        final SyncResultReceiver receiver = new SyncResultReceiver(m_handler);
        // Only SYNC_SUCCEEDED maps to ErrorCode.NONE. Any other result code logs a failed catalog
        // sync event and maps to UNKNOWN.
        receiver.setReceiver((resultCode, resultData) -> {
            // A cancelled request swallows the result entirely, so neither the analytics event nor
            // the listener fires.
            if (request.isCancelled()) {
                return;
            }
            if (resultCode != SYNC_SUCCEEDED) {
                Analytics.log(MaplingsAnalyticsEvents.createCatalogSyncFailedEvent());
            }
            listener.onCompleted(resultCode == SYNC_SUCCEEDED ? ErrorCode.NONE : ErrorCode.UNKNOWN);
        });
        m_provider.getLiveChannels().sync(receiver);
        return request;
    }

    @Override
    public MaplingsDataStore.FutureRequest<List<Channel>> requestChannels(
            final MaplingsDataStore.ChannelsListener listener, Collection<String> channelIds) {
        // The request exists before the task so the callback lambda can read its cancel flag.
        // start keeps the task so that cancel and get can reach it.
        final LoadingRequest<Channel> request = new LoadingRequest<>();
        request.start(m_provider.getAsyncLoadingTaskFactory().createChannelLoadingTask(data -> {
            // A null listener is allowed: the task still runs, and its result can be read through
            // the returned request's get().
            if (listener != null && !request.isCancelled()) {
                listener.onCompleted(ErrorCode.NONE, data);
            }
        }), channelIds);
        return request;
    }

    @Override
    public MaplingsDataStore.FutureRequest<List<Subscription>> requestSubscriptions(
            final MaplingsDataStore.SubscriptionsListener listener,
            Collection<String> subscriptionIds) {
        final LoadingRequest<Subscription> request = new LoadingRequest<>();
        request.start(m_provider.getAsyncLoadingTaskFactory().createSubscriptionLoadingTask(
                data -> {
                    if (listener != null && !request.isCancelled()) {
                        listener.onCompleted(ErrorCode.NONE, data);
                    }
                }), subscriptionIds);
        return request;
    }

    /**
     * Asks the backend for the channels that cover the area, then keeps the stored subscriptions
     * of those channels.
     */
    @Override
    public MaplingsDataStore.Request requestSubscriptions(GeoBoundingBox boundingBox,
            final MaplingsDataStore.SubscriptionsListener listener,
            final Collection<String> subscriptionIds) {
        final OnlineRequest request = new OnlineRequest();
        final GeoCoordinate topLeft = boundingBox.getTopLeft();
        final GeoCoordinate bottomRight = boundingBox.getBottomRight();
        // Converts the SDK box corners to the live API's location type using only latitude and
        // longitude.
        final BoundingBox area = new BoundingBox(
                new Geolocation(topLeft.getLatitude(), topLeft.getLongitude()),
                new Geolocation(bottomRight.getLatitude(), bottomRight.getLongitude()));
        m_provider.getLiveChannels().getChannels(area, new ResultReceiver(m_handler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // A missing listener stops here, before the channel list is unpacked, so no
                // subscription load is started.
                if (request.isCancelled() || listener == null) {
                    return;
                }
                // The channel filter sends 0 with the channels, 1 when the backend gave nothing.
                if (resultCode != 0 || resultData == null) {
                    listener.onCompleted(ErrorCode.UNKNOWN, new ArrayList<Subscription>());
                    return;
                }
                // The channel list arrives Parceler-wrapped in the bundle under the filter key.
                final List<Channel> channels = Parcels.unwrap(resultData.getParcelable(
                        LiveChannelsAPI.LIVE_CHANNELS_ACTION_RESULT_FILTER));
                // Collects the channel ids into a set so that the test for each subscription below
                // is a hash lookup.
                final Set<String> channelIds = new HashSet<>();
                for (Channel channel : channels) {
                    channelIds.add(channel.id);
                }
                // This inner loading request is not handed back to the caller, so cancelling the
                // outer request does not cancel the task. The outer cancel flag, checked in the
                // callback, still stops delivery.
                new LoadingRequest<Subscription>().start(m_provider.getAsyncLoadingTaskFactory()
                        .createSubscriptionLoadingTask(data -> {
                            if (request.isCancelled()) {
                                return;
                            }
                            final List<Subscription> inArea = new ArrayList<>();
                            for (Subscription subscription : data) {
                                // A subscription is kept when the channel id derived from its own
                                // id is one of the area's channels; with channel ids {a}, only
                                // subscriptions whose derived channel id is a reach the listener.
                                if (channelIds.contains(
                                        Subscription.getChannelId(subscription.id))) {
                                    inArea.add(subscription);
                                }
                            }
                            listener.onCompleted(ErrorCode.NONE, inArea);
                        }), subscriptionIds);
            }
        });
        return request;
    }

    /**
     * Callers pass the subscriptions whose items they want second; the first collection names
     * subscriptions to leave out.
     */
    @Override
    public MaplingsDataStore.Request requestItems(Collection<String> excludedIds,
            Collection<String> subscriptionIds, Geolocation worldPosition, BoundingBox worldView,
            final MaplingsDataStore.ItemsListener listener) {
        final OnlineRequest request = new OnlineRequest();
        final RequestResultReceiver receiver = new RequestResultReceiver(m_handler) {
            @Override
            public void onLiveResponse(LiveResponse response) {
                if (request.isCancelled()) {
                    return;
                }
                // A non-OK meta code and a missing response body both count as failure and deliver
                // an empty list.
                if (response.meta.code != Meta.STATUS_OK || response.response == null) {
                    listener.onCompleted(ErrorCode.UNKNOWN, new ArrayList<Item>());
                    return;
                }
                // The items are copied into a new list before they are handed to the listener.
                listener.onCompleted(ErrorCode.NONE, new ArrayList<>(response.response.items));
            }
        };
        // The exclude and only collections, the center and the view box all go unchanged into a
        // single update request, whose answer comes back through the receiver above.
        m_provider.getLiveCore().requestUpdate(new RequestOptionsBuilder()
                .withDriver(LiveCoreAPI.Driver.DRIVER_USER)
                .withExclude(excludedIds)
                .withOnly(subscriptionIds)
                .withCenter(worldPosition)
                .withBoundingBox(worldView)
                .withResultReceiver(receiver)
                .build());
        return request;
    }

    @Override
    public MaplingsDataStore.Request requestItemDetails(final Item item,
            final MaplingsDataStore.ItemDetailsListener listener) {
        final OnlineRequest request = new OnlineRequest();
        // The item itself is the fallback, so on failure the listener still gets the item it asked
        // about, with UNKNOWN.
        m_provider.getLiveCore().requestDetails(item, new DetailsListener(request, listener, item));
        return request;
    }

    @Override
    public MaplingsDataStore.Request requestItemDetails(String itemHash,
            final MaplingsDataStore.ItemDetailsListener listener) {
        final OnlineRequest request = new OnlineRequest();
        // With only a hash there is no item to fall back to, so a failure delivers null with
        // UNKNOWN.
        m_provider.getLiveCore().requestDetails(itemHash,
                new DetailsListener(request, listener, null));
        return request;
    }

    /**
     * The live core may answer on any thread; the answer is handed to the main thread.
     */
    private class DetailsListener implements LiveCoreAPI.DetailsRequestListener {
        private final OnlineRequest m_request;
        private final MaplingsDataStore.ItemDetailsListener m_listener;
        private final Item m_fallback;

        DetailsListener(OnlineRequest request, MaplingsDataStore.ItemDetailsListener listener,
                Item fallback) {
            m_request = request;
            m_listener = listener;
            m_fallback = fallback;
        }

        @Override
        public void onSuccess(Item item) {
            deliver(ErrorCode.NONE, item);
        }

        @Override
        public void onFail() {
            deliver(ErrorCode.UNKNOWN, m_fallback);
        }

        private void deliver(ErrorCode errorCode, Item item) {
            // The cancel check runs when the posted callback executes, so a cancel made after the
            // answer arrived but before it is delivered still suppresses it.
            m_handler.post(() -> {
                if (!m_request.isCancelled()) {
                    m_listener.onCompleted(errorCode, item);
                }
            });
        }
    }

    private static class OnlineRequest implements MaplingsDataStore.Request {
        /**
         * An AtomicBoolean makes a cancel from any thread visible to the thread that reads the
         * flag in a callback.
         */
        private final AtomicBoolean m_isCancelled = new AtomicBoolean(false);

        @Override
        public void cancel() {
            m_isCancelled.set(true);
        }

        boolean isCancelled() {
            return m_isCancelled.get();
        }
    }

    /**
     * Loads from the live core's store on the maplings' pool; get() waits for the load.
     */
    private static class LoadingRequest<T> extends OnlineRequest
            implements MaplingsDataStore.FutureRequest<List<T>> {
        private AsyncTask<String, Void, List<T>> m_task;

        void start(AsyncTask<String, Void, List<T>> task, Collection<String> ids) {
            m_task = task;
            // A null id collection is passed to the task as an empty array, not as null.
            final String[] params = ids == null ? new String[0] : ids.toArray(new String[0]);
            // Runs on the maplings' own pool instead of AsyncTask's default executor.
            task.executeOnExecutor(MaplingsThreadPool.INSTANCE.get(), params);
        }

        @Override
        public void cancel() {
            super.cancel();
            // cancel(false) does not interrupt a load that is already running. The flag set by
            // super.cancel() is what keeps the callback from delivering.
            m_task.cancel(false);
        }

        @Override
        public List<T> get() {
            try {
                // Blocks the calling thread until the task finishes.
                return m_task.get();
            } catch (Exception e) {
                // Any failure, including cancellation or interruption, yields an empty list
                // instead of an exception.
                return new ArrayList<>();
            }
        }
    }
}
