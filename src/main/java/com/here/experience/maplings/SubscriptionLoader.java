/*
 * Loads subscriptions in two steps: a sync with the data store, then, in the sync callback, a
 * subscription query that is either unbounded or limited to a bounding box. Each new request
 * cancels the pending sync and increments a generation counter. A result is passed on only if no
 * newer request has started since.
 */
package com.here.experience.maplings;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.maplings.MaplingsDataStore;
import com.here.live.core.data.Subscription;

import java.util.List;

class SubscriptionLoader {
    private final MaplingsDataStore m_store;
    private MaplingsDataStore.Request m_request;
    /**
     * Incremented for each request. A wrapped listener compares its captured value with this one
     * to drop stale results.
     */
    private int m_generation;

    SubscriptionLoader(MaplingsDataStore store) {
        m_store = store;
    }

    void cancelRequestSubscriptions() {
        if (m_request != null) {
            m_request.cancel();
            m_request = null;
        }
    }

    void requestSubscriptions(final MaplingsDataStore.SubscriptionsListener listener) {
        cancelRequestSubscriptions();
        m_generation++;

        m_request = m_store.requestSync(new MaplingsDataStore.SyncListener() {
            @Override
            public void onCompleted(ErrorCode errorCode) {
                m_store.requestSubscriptions(wrapSubscriptionListener(listener), null);
            }
        });
    }

    void requestSubscriptions(final GeoBoundingBox boundingBox,
            final MaplingsDataStore.SubscriptionsListener listener) {
        cancelRequestSubscriptions();
        m_generation++;

        m_request = m_store.requestSync(new MaplingsDataStore.SyncListener() {
            @Override
            public void onCompleted(ErrorCode errorCode) {
                m_store.requestSubscriptions(boundingBox, wrapSubscriptionListener(listener),
                        null);
            }
        });
    }

    private MaplingsDataStore.SubscriptionsListener wrapSubscriptionListener(
            final MaplingsDataStore.SubscriptionsListener listener) {
        // Captured when the sync completes. For example, if it captures 3 and a later request
        // raises the counter to 4 before this result arrives, the result is dropped.
        final int generation = m_generation;
        return new MaplingsDataStore.SubscriptionsListener() {
            @Override
            public void onCompleted(ErrorCode error, List<Subscription> subscriptions) {
                if (generation != m_generation) {
                    return;
                }
                // Clearing the request here makes isRequesting false before the listener runs, and
                // the presenter relies on that.
                m_request = null;
                listener.onCompleted(error, subscriptions);
            }
        };
    }

    /**
     * True from the start of a request until its current result arrives or it is cancelled.
     */
    boolean isRequesting() {
        return m_request != null;
    }

}
