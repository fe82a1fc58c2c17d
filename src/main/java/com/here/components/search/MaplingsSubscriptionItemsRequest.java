/*
 * Loads the items of one subscription within a bounding box around a center point and delivers
 * them as a SearchResultSet of ItemLocationPlaceLinks. execute sends a single Maplings data store
 * request. Its callback clears the request handle and passes the items to handleResult, which logs
 * an analytics event first and then notifies the listener. cancel aborts the store request and
 * posts an empty, cancelled result in its place, clearing the listener so that a late store
 * callback still logs but delivers nothing. The zoom level is used only in the analytics events.
 */
package com.here.components.search;

import android.os.Handler;
import android.os.Looper;

import com.google.common.collect.Lists;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.analytics.Analytics;
import com.here.components.core.DataStoreProvider;
import com.here.components.data.ItemLocationPlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.maplings.MaplingsAnalyticsEvents;
import com.here.components.maplings.MaplingsDataStore;
import com.here.utils.Preconditions;
import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Item;
import com.here.live.core.data.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MaplingsSubscriptionItemsRequest implements Cancellable {

    private final Subscription m_subscription;
    private final BoundingBox m_boundingBox;
    private final Geolocation m_center;
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private DiscoveryRequestProxy.RequestCompletedListener m_listener;
    private MaplingsDataStore.Request m_request;
    /**
     * Set on the first execute and never reset, so repeated calls are ignored even after cancel.
     */
    private boolean m_isExecuted;
    private final double m_zoomLevel;

    public MaplingsSubscriptionItemsRequest(
            final Subscription subscription, final BoundingBox bbox,
            final Geolocation center, final double zoomLevel) {
        m_subscription = subscription;
        m_boundingBox = bbox;
        m_center = center;
        m_zoomLevel = zoomLevel;
    }

    public synchronized void execute(final DiscoveryRequestProxy.RequestCompletedListener listener) {
        if (m_isExecuted) {
            return;
        }
        m_isExecuted = true;
        m_listener = listener;

        // Requests items for this subscription's ID only, within m_boundingBox around m_center.
        m_request = getStore().requestItems(null, Lists.newArrayList(m_subscription.id), m_center,
                m_boundingBox, (error, items) -> {
                    // Because the handle is cleared first, cancel returns false once the store has
                    // answered.
                    m_request = null;
                    handleResult(error, items);
                });
    }


    private synchronized void handleResult(
            final ErrorCode error,
            final Collection<Item> items) {
        // Analytics are logged even after a cancel, because this step runs before the listener
        // check.
        if (error != ErrorCode.NONE) {
            logError(error);
        } else {
            logResults(items.size());
        }

        if (m_listener == null) {
            return;
        }

        // Each item is paired with this subscription, and the store's iteration order and count
        // are kept.
        final List<LocationPlaceLink> searchResults = new ArrayList<>(items.size());
        for (final Item item : items) {
            ItemLocationPlaceLink placeLink = new ItemLocationPlaceLink(m_subscription, item);
            searchResults.add(placeLink);
        }
        final SearchResultSet results = new SearchResultSet(searchResults);

        // The store's error code is passed on unchanged, together with whatever items were
        // wrapped.
        m_listener.onCompleted(results, error);
    }

    @Override
    public synchronized boolean cancel() {
        // There is nothing to cancel unless a listener is set and the store has not yet answered.
        if (m_listener == null || m_request == null) {
            return false;
        }
        m_request.cancel();
        m_request = null;
        // Kept in a local because m_listener is cleared below, before the posted runnable runs on
        // the main thread.
        final DiscoveryRequestProxy.RequestCompletedListener listener = m_listener;
        m_handler.post(() -> listener.onCompleted(
                new SearchResultSet(), ErrorCode.CANCELLED));
        m_listener = null;
        return true;
    }

    private void logError(final ErrorCode error) {
        // UNKNOWN is reported as NO_CONTENT; every other error code is logged as it is.
        final ErrorCode realError = error == ErrorCode.UNKNOWN ? ErrorCode.NO_CONTENT : error;
        Analytics.log(MaplingsAnalyticsEvents.createSubscriptionItemRequestFailedEvent(
                realError, m_subscription.id, m_zoomLevel, m_center, m_boundingBox));
    }

    private void logResults(final int resultsCount) {
        Analytics.log(MaplingsAnalyticsEvents.createItemsLoadedEvent(m_subscription,
                resultsCount, m_zoomLevel));
    }

    private MaplingsDataStore getStore() {
        return Preconditions.checkNotNull(DataStoreProvider.getStore(MaplingsDataStore.STORE));
    }
}
