/*
 * Stand-in for the map SDK's collector of usage metrics (outside code that can't be had): the
 * stand-in's engine measures nothing, so there are never metrics to hand out.
 */
package com.here.android.mpa.metrics;

import java.util.ArrayList;
import java.util.List;

public class MetricsProvider {
    private static final MetricsProvider INSTANCE = new MetricsProvider();

    public static MetricsProvider getInstance() {
        return INSTANCE;
    }

    public List<MetricsInfo> getAndClear() {
        return new ArrayList<>();
    }
}
