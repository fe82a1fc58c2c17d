/*
 * Offline implementation of the Maplings data requests. No request touches the network; each is
 * answered with ErrorCode.NETWORK_REQUIRED and an empty or unchanged result. Every request object
 * posts itself to a main-looper Handler from its constructor, so the listener runs later on the
 * main thread, never inside the requesting call, and a cancel before that run suppresses it. Sync
 * failures are also logged to analytics.
 */
package com.here.components.maplings;

import android.os.Handler;
import android.os.Looper;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.analytics.Analytics;
import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Item;
import com.here.live.core.data.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

class MaplingsOfflineDataStore implements MaplingsDataStore.Delegate {

    /**
     * Bound to the main looper, so every completion runs on the main thread whatever thread
     * created the request.
     */
    private final Handler m_handler = new Handler(Looper.getMainLooper());

    @Override
    public MaplingsDataStore.Request requestSync(final MaplingsDataStore.SyncListener listener) {
        return new OfflineRequest() {
            @Override
            protected void onComplete() {
                Analytics.log(MaplingsAnalyticsEvents.createCatalogSyncFailedOfflineEvent());
                // Logged before the listener call, and only when the request was not cancelled.
                listener.onCompleted(ErrorCode.NETWORK_REQUIRED);
            }
        };
    }

    @Override
    public MaplingsDataStore.FutureRequest<List<Channel>> requestChannels(
            final MaplingsDataStore.ChannelsListener listener, Collection<String> locales) {
        return new OfflineFutureRequest<List<Channel>>() {
            @Override
            protected List<Channel> getOfflineResult() {
                return new ArrayList<>();
            }

            @Override
            protected void onComplete() {
                // Channel and subscription requests accept a null listener; the sync, item and
                // detail requests need a non-null one.
                if (listener != null) {
                    listener.onCompleted(ErrorCode.NETWORK_REQUIRED, getOfflineResult());
                }
            }
        };
    }

    @Override
    public MaplingsDataStore.FutureRequest<List<Subscription>> requestSubscriptions(
            final MaplingsDataStore.SubscriptionsListener listener, Collection<String> locales) {
        return new OfflineFutureRequest<List<Subscription>>() {
            @Override
            protected List<Subscription> getOfflineResult() {
                return new ArrayList<>();
            }

            @Override
            protected void onComplete() {
                if (listener != null) {
                    listener.onCompleted(ErrorCode.NETWORK_REQUIRED, getOfflineResult());
                }
            }
        };
    }

    @Override
    public MaplingsDataStore.Request requestSubscriptions(GeoBoundingBox boundingBox,
            final MaplingsDataStore.SubscriptionsListener listener, Collection<String> locales) {
        return new OfflineRequest() {
            @Override
            protected void onComplete() {
                if (listener != null) {
                    listener.onCompleted(ErrorCode.NETWORK_REQUIRED, new ArrayList<Subscription>());
                }
            }
        };
    }

    @Override
    public MaplingsDataStore.Request requestItems(
            Collection<String> subscriptionIds, Collection<String> locales,
            Geolocation worldPosition, BoundingBox viewPort,
            final MaplingsDataStore.ItemsListener listener) {
        return new OfflineRequest() {
            @Override
            protected void onComplete() {
                listener.onCompleted(ErrorCode.NETWORK_REQUIRED, new ArrayList<Item>());
            }
        };
    }

    @Override
    public MaplingsDataStore.Request requestItemDetails(final Item item,
            final MaplingsDataStore.ItemDetailsListener listener) {
        return new OfflineRequest() {
            @Override
            protected void onComplete() {
                // The caller's own item comes back unchanged, so ItemLocationPlaceLink keeps its
                // data and does not mark details as loaded.
                listener.onCompleted(ErrorCode.NETWORK_REQUIRED, item);
            }
        };
    }

    @Override
    public MaplingsDataStore.Request requestItemDetails(String itemHash,
            final MaplingsDataStore.ItemDetailsListener listener) {
        return new OfflineRequest() {
            @Override
            protected void onComplete() {
                // Only a hash was given, so there is no item to return.
                listener.onCompleted(ErrorCode.NETWORK_REQUIRED, null);
            }
        };
    }

    private abstract class OfflineRequest implements MaplingsDataStore.Request, Runnable {
        private final AtomicBoolean m_isCancelled = new AtomicBoolean(false);

        OfflineRequest() {
            // Posting from the constructor starts the request as soon as it is created; there is
            // no separate start call.
            m_handler.post(this);
        }

        @Override
        public void cancel() {
            // Only effective before the posted run executes; after that the listener has already
            // been called.
            m_isCancelled.set(true);
        }

        @Override
        public void run() {
            // Checked on the main thread when the posted run executes.
            if (m_isCancelled.get()) {
                return;
            }
            onComplete();
        }

        protected abstract void onComplete();
    }

    private abstract class OfflineFutureRequest<T> extends OfflineRequest
                                                   implements MaplingsDataStore.FutureRequest<T> {
        @Override
        public T get() {
            // Runs the completion right away on the calling thread, then returns a new empty
            // result; the posted run still executes later unless the request is cancelled.
            run();
            return getOfflineResult();
        }

        protected abstract T getOfflineResult();
    }
}
