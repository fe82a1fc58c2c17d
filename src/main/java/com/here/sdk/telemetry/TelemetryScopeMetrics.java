/*
 * Named group of TelemetryMetric entries; scopeName starts empty, and metrics starts as an empty
 * mutable list.
 */
package com.here.sdk.telemetry;

import java.util.ArrayList;
import java.util.List;

public final class TelemetryScopeMetrics {

public String scopeName;

public List<TelemetryMetric> metrics;

public TelemetryScopeMetrics() {
    this.scopeName = "";
    this.metrics = new ArrayList<TelemetryMetric>();
}

}
