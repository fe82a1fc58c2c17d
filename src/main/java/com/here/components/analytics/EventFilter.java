package com.here.components.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Filter used to modify/discard an {@link BaseAnalyticsEvent} before it reaches different
 * {@link AnalyticsSink}s.
 */

public interface EventFilter {
    /**
     * Returns a valid event or null if it should be discarded.
     * @param event the event to be modified
     * @return the new event or null if event should be discarded.
     */
    @Nullable
    BaseAnalyticsEvent apply(@NonNull final BaseAnalyticsEvent event);
}
