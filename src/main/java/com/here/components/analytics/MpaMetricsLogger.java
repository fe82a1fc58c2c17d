/*
 * Drains the metrics provider on each flush() and logs one MPAMetrics event per named metric with
 * a non-zero count. The event carries count, failures, elapsed seconds and response-time and value
 * statistics as strings. The elapsed time is measured from construction or from the previous
 * flush.
 */
package com.here.components.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.metrics.MetricsInfo;
import com.here.android.mpa.metrics.MetricsProvider;
import com.here.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends aggregated information from the MetricsProvider to an AnalyticsSink.
 */
public class MpaMetricsLogger {
    public @NonNull final AnalyticsImpl m_analyticsImpl;
    public @NonNull final MetricsProvider m_metricsProvider;
    /**
     * Wall-clock milliseconds of construction or of the last flush; the base for "dt".
     */
    public long m_feedTime;

    public MpaMetricsLogger(final @NonNull AnalyticsImpl analyticsImpl) {
        this(analyticsImpl, Preconditions.checkNotNull(MetricsProvider.getInstance()));
    }

    @VisibleForTesting
    public MpaMetricsLogger(
            final @NonNull AnalyticsImpl analyticsImpl,
            final @NonNull MetricsProvider metricsProvider) {
        m_analyticsImpl = analyticsImpl;
        m_metricsProvider = metricsProvider;
        m_feedTime = System.currentTimeMillis();
    }

    public void flush() {
        // dt is delta-time from last flush or from object instantiation.
        long dt = (System.currentTimeMillis() - m_feedTime)/1000;
        // getAndClear empties the provider, so each collected sample is reported in only one
        // flush.
        List<MetricsInfo> metricsInfos = m_metricsProvider.getAndClear();
        for (int i = 0; i < metricsInfos.size(); i++) {
            MetricsInfo metricsInfo = metricsInfos.get(i);
            // Entries with a zero count or no name are skipped and their data is dropped, since
            // the provider was already cleared.
            if ((metricsInfo.count > 0) && (metricsInfo.name != null)) {
                Map<String, String> metrics = new HashMap<>();
                metrics.put("count", "" + metricsInfo.count);
                if (metricsInfo.failures > 0) {
                    metrics.put("failures", "" + metricsInfo.failures);
                }
                metrics.put("dt",  dt + "");
                // Response-time fields appear only when some time was recorded.
                if (metricsInfo.sumRT > 0) {
                    metrics.put("avgRT", "" + metricsInfo.avgRT);
                    metrics.put("sumRT", metricsInfo.sumRT + "");
                    // Min and max are added only when more than one sample was counted.
                    if (metricsInfo.count > 1) {
                        metrics.put("minRT", "" + metricsInfo.minRT);
                        metrics.put("maxRT", metricsInfo.maxRT + "");
                    }
                }
                if (metricsInfo.sumValue > 0) {
                    metrics.put("avgV", "" + metricsInfo.avgValue);
                    metrics.put("sumV", metricsInfo.sumValue + "");
                    if (metricsInfo.count > 1) {
                        metrics.put("minV", "" + metricsInfo.minValue);
                        metrics.put("maxV", metricsInfo.maxValue + "");
                    }
                }

                m_analyticsImpl.log(new MPAMetrics(metricsInfo.name, metrics));
            }
        }

        // Reset after logging, so the next dt covers only the time since this flush.
        m_feedTime = System.currentTimeMillis();
    }

}
