package com.here.components.data;

import com.here.android.mpa.search.DiscoveryResult;

/**
 * Wrapper interface for source-compatible DiscoveryResult objects.
 */
public interface DiscoveryResultIfc extends LinkIfc {

    /**
     * Get the result type of this DiscoveryResult.
     * @return the result type
     */
    DiscoveryResult.ResultType getResultType();
}
