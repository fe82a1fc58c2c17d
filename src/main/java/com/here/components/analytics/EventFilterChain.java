package com.here.components.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Chain of filters that is also a filter itself.
 * It gets chain in which to apply filters one after another.
 */
public class EventFilterChain implements EventFilter {

    public final Set<EventFilter> m_filters;

    public EventFilterChain() {
        super();
        m_filters = new LinkedHashSet<>();
    }

    /**
     * Adds filter to chain.
     */
    public synchronized void add(@NonNull final EventFilter filter) {
        m_filters.add(filter);
    }

    /**
     * Applies filters one after another, until any filter require removal of event or processed
     * all.
     *
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public synchronized BaseAnalyticsEvent apply(
            @NonNull final BaseAnalyticsEvent event) {
        BaseAnalyticsEvent result = event;
        final Iterator<EventFilter> iterator = m_filters.iterator();
        // Stops at the first filter that returns null, which drops the event. An empty chain
        // returns the event unchanged.
        while (iterator.hasNext() && result != null) {
            result = iterator.next().apply(result);
        }
        return result;
    }
}
