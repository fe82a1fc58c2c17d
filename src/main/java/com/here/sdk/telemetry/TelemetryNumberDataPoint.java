/*
 * One numeric sample with start and end timestamps in Unix nanoseconds, a long value and its
 * attributes; all numbers default to 0 and the attribute list starts empty.
 */
package com.here.sdk.telemetry;

import java.util.ArrayList;
import java.util.List;

public final class TelemetryNumberDataPoint {

public long startTimeUnixNano;

public long timeUnixNano;

public long value;

public List<TelemetryAttribute> attributes;

public TelemetryNumberDataPoint() {
    this.startTimeUnixNano = 0L;
    this.timeUnixNano = 0L;
    this.value = 0L;
    this.attributes = new ArrayList<TelemetryAttribute>();
}

}
