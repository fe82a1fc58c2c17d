package com.here.sdk.telemetry;

import java.util.ArrayList;
import java.util.List;

/**
 * Resource metrics is the root container for a set of telemetry metrics.
 *
 * &lt;p&gt;
 *
 * TelemetryResourceMetrics uses {@link TelemetryMetric} to fill the telemetry metrics.
 */
public final class TelemetryResourceMetrics {

public List<TelemetryAttribute> resourceAttributes;

public List<TelemetryScopeMetrics> scopeMetrics;

/**
 * Both lists start empty and mutable, so attributes and scopes can be appended before the object
 * is passed to TelemetryEngine.addMetric.
 */
public TelemetryResourceMetrics() {
    this.resourceAttributes = new ArrayList<TelemetryAttribute>();
    this.scopeMetrics = new ArrayList<TelemetryScopeMetrics>();
}

}
