package com.here.components.analytics;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Aggregated metrics of one MPA metrics entry: the entry's name is the event id and each metric
 * value a property.
 */
public class MPAMetrics extends BaseAnalyticsEvent {
    public MPAMetrics(@NonNull String name, @NonNull Map<String, String> metrics) {
        super(name);
        for (Map.Entry<String, String> metric : metrics.entrySet()) {
            put(metric.getKey(), metric.getValue());
        }
    }
}
