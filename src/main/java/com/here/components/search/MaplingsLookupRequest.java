/*
 * Resolves an external ID of the form "e-<shareId>" into a SubscriptionItem. execute asks the
 * Maplings data store for the item's details, and SubscriptionGenerator then finds or builds the
 * item's subscription before the listener is called. The store request handle in m_request marks
 * the lookup as running and is what cancel stops. execute, handleResult and cancel all synchronize
 * on the instance.
 */
package com.here.components.search;

import android.os.Handler;
import android.os.Looper;

import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;
import com.here.components.core.DataStoreProvider;
import com.here.components.maplings.MaplingsDataStore;
import com.here.utils.Preconditions;
import com.here.live.core.data.Item;

import java.security.InvalidParameterException;

public class MaplingsLookupRequest implements Cancellable {

    private static final String HERE_EXTERNAL_ID_PREFIX = "e-";

    private final String m_shareId;
    private final SubscriptionGenerator m_generator;
    /**
     * Lets cancel run the store request's cancel on the main looper, whatever thread cancel is
     * called from.
     */
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private MaplingsDataStore.Request m_request;

    /**
     * @param externalId in the format "e-<shareId>"
     */
    public MaplingsLookupRequest(final String externalId) {
        this(externalId, new SubscriptionGenerator(getStore()));
    }

    /**
     * Package-private so a SubscriptionGenerator can be passed in directly; the public constructor
     * builds one around the registered store.
     */
    MaplingsLookupRequest(final String externalId,
                          final SubscriptionGenerator generator) {
        m_generator = generator;
        // The prefix must be followed by at least one character: "e-abc" yields share ID "abc",
        // while "e-" or "abc" throw InvalidParameterException, and a null ID throws
        // NullPointerException from startsWith.
        if (externalId.startsWith(HERE_EXTERNAL_ID_PREFIX)
                && externalId.length() > HERE_EXTERNAL_ID_PREFIX.length()) {
            m_shareId = externalId.substring(HERE_EXTERNAL_ID_PREFIX.length(),
                    externalId.length());
        } else {
            throw new InvalidParameterException("externalId is not an HERE external ID");
        }
    }

    private static MaplingsDataStore getStore() {
        return Preconditions.checkNotNull(DataStoreProvider.getStore(MaplingsDataStore.STORE));
    }

    public synchronized void execute(
            final ResultListener<SubscriptionItem> listener) {
        // One store request per instance: calling again while m_request is set throws instead of
        // starting a second request.
        if (m_request != null) {
            throw new IllegalStateException("Cannot execute request: the request has already been executed");
        }

        final MaplingsDataStore store = getStore();
        m_request = store.requestItemDetails(m_shareId,
                (error, item) -> handleResult(error, item, listener));
    }

    private synchronized void handleResult(
            final ErrorCode error,
            final Item item,
            final ResultListener<SubscriptionItem> listener) {

        // A returned item counts as success whatever the error code is, and ErrorCode.NONE is
        // reported only after the subscription is resolved; with no item, the store's error is
        // forwarded with a null result.
        if (item != null) {
            // construct subscription
            m_generator.generateSubscription(item.detailed.subscription,
                    subscription -> listener.onCompleted(
                            new SubscriptionItem(item, subscription),
                            ErrorCode.NONE));
        } else {
            listener.onCompleted(null, error);
        }
    }

    @Override
    public synchronized boolean cancel() {
        if (m_request == null) {
            return false;
        }
        // The store request is cancelled later on the main thread, but the field is cleared at
        // once, so a second cancel returns false.
        m_handler.post(m_request::cancel);
        m_request = null;
        return true;
    }
}
