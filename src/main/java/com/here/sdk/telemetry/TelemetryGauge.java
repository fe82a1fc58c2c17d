/*
 * Holds a list of number data points; the list starts empty and mutable, so points can be added to
 * it directly.
 */
package com.here.sdk.telemetry;

import java.util.ArrayList;
import java.util.List;

public final class TelemetryGauge {

public List<TelemetryNumberDataPoint> dataPoints;

public TelemetryGauge() {
    this.dataPoints = new ArrayList<TelemetryNumberDataPoint>();
}

}
