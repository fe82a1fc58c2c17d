package com.here.sdk.telemetry;

/**
 * A single telemetry metric.
 *
 * &lt;p&gt;
 *
 * For each metric the name specifies the purpose.
 */
public final class TelemetryMetric {

public String name;

public String description;

public String unit;

public TelemetrySum sum;

public TelemetryGauge gauge;

/**
 * sum and gauge both start null, unlike the strings, so check for null before reading either.
 */
public TelemetryMetric() {
    this.name = "";
    this.description = "";
    this.unit = "";
    this.sum = null;
    this.gauge = null;
}

}
