/*
 * Adapts an SDK discovery link to DiscoveryLinkIfc, exposing only its request.
 */
package com.here.components.data;

import com.here.android.mpa.search.DiscoveryLink;
import com.here.android.mpa.search.DiscoveryRequest;

/**
 * Implements {@link DiscoveryLinkIfc} for real classes.
 */
public class DiscoveryLinkImpl implements DiscoveryLinkIfc {

    public DiscoveryLink m_discoveryLink;

    public DiscoveryLinkImpl(final DiscoveryLink discoveryLink) {
        m_discoveryLink = discoveryLink;
    }

    /**
     * A null wrapped link gives a null request instead of throwing, and the public field can be
     * set to null at any time.
     */
    @Override
    public DiscoveryRequest getDiscoveryRequest() {
        return m_discoveryLink != null ? m_discoveryLink.getRequest() : null;
    }
}
