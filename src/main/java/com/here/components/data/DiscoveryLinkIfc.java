package com.here.components.data;

import com.here.android.mpa.search.DiscoveryRequest;

/**
 * Wrapper interface for source-compatible DiscoveryLink objects.
 */
public interface DiscoveryLinkIfc {

    /**
     * Get the DiscoveryRequest associated with this link.
     * @return the DiscoveryRequest if any, null otherwise
     */
    DiscoveryRequest getDiscoveryRequest();
}
