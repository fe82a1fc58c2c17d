package com.here.sdk.telemetry;

/**
 * Determines whether a {@link TelemetrySum} metric is cumulative or delta.
 */
public enum AggregationTemporality
{

/**
 * Each constant has an explicit code, so reordering the constants does not change their values.
 */
UNSPECIFIED(0),

DELTA(1),

CUMULATIVE(2);

/**
 * @hidden
 */
public final int value;

private AggregationTemporality(int value)
{
    this.value = value;
}
}
