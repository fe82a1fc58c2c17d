package com.here.sdk.telemetry;

/**
 * Holds configuration information for telemetry data pipelines.
 *
 * &lt;p&gt;
 *
 * The PipelineConfig API provides the ability to set limits to the
 * maximum number of telemetry data elements per batch
 * for each of the logs, metrics, and traces pipelines.
 */
public final class PipelineConfig {

/**
 * Maximum logs per TelemetryEngine#send batch.
 */
public long maxLogsPerBatch;

/**
 * Maximum metrics per TelemetryEngine#send batch.
 *
 * &lt;p&gt;
 *
 * The unit is the number of {@link TelemetryMetric} in the batch.
 */
public long maxMetricsPerBatch;

/**
 * Maximum traces per TelemetryEngine#send batch.
 */
public long maxTracesPerBatch;

/**
 * All three batch limits default to 0L. The fields are long, and nothing here rejects negative
 * values.
 */
public PipelineConfig() {
    this.maxLogsPerBatch = 0L;
    this.maxMetricsPerBatch = 0L;
    this.maxTracesPerBatch = 0L;
}

}
