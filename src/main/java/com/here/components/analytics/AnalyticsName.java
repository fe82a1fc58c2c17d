package com.here.components.analytics;

import androidx.annotation.NonNull;

/**
 * Interface to provide more descriptive analytics names for activities and fragments.
 * <p>
 * Implementations should avoid spaces (as opposed to normal pages titles) so that the name
 * doesn't show up as disconnected "chips" in analytics dashboards.
 */
public interface AnalyticsName {
    /**
     * @return analytics name
     */
    @NonNull
    String getAnalyticsName();
}
