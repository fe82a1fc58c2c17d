/*
 * Holds a fetched Maplings item together with its subscription, as MaplingsLookupRequest delivers
 * it to its listener.
 */
package com.here.components.search;

import com.here.live.core.data.Item;
import com.here.live.core.data.Subscription;

public class SubscriptionItem {

    private final Item m_item;
    private final Subscription m_subscription;

    public SubscriptionItem(final Item item, final Subscription subscription) {
        m_item = item;
        m_subscription = subscription;
    }

    public Item getItem() {
        return m_item;
    }

    public Subscription getSubscription() {
        return m_subscription;
    }
}
