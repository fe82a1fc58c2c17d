/*
 * Summed series of number data points with an aggregation temporality, defaulting to UNSPECIFIED,
 * and a monotonic flag that starts false; the point list starts empty.
 */
package com.here.sdk.telemetry;

import java.util.ArrayList;
import java.util.List;

public final class TelemetrySum {

public List<TelemetryNumberDataPoint> dataPoints;

public AggregationTemporality aggregationTemporality;

public boolean isMonotonic;

public TelemetrySum() {
    this.dataPoints = new ArrayList<TelemetryNumberDataPoint>();
    this.aggregationTemporality = AggregationTemporality.UNSPECIFIED;
    this.isMonotonic = false;
}

}
