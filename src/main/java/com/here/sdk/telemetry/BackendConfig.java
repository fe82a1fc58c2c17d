package com.here.sdk.telemetry;

/**
 * Holds backend configuration information for telemetry data pipelines.
 *
 * &lt;p&gt;
 *
 * The BackendConfig API provides the ability to set base URL and endpoint identifiers
 * for logs, metrics, and traces pipelines.
 */
public final class BackendConfig {

/**
 * Base URL for the logs backend.
 */
public String logsBaseUrl;

/**
 * Endpoint identifier for the logs pipeline.
 */
public String logsEndpoint;

/**
 * Base URL for the metrics backend.
 */
public String metricsBaseUrl;

/**
 * Endpoint identifier for the metrics pipeline.
 */
public String metricsEndpoint;

/**
 * Base URL for the traces backend.
 */
public String tracesBaseUrl;

/**
 * Endpoint identifier for the traces pipeline.
 */
public String tracesEndpoint;

/**
 * Every URL and endpoint starts as an empty string, never null. Set the fields for each pipeline
 * that is used.
 */
public BackendConfig() {
    this.logsBaseUrl = "";
    this.logsEndpoint = "";
    this.metricsBaseUrl = "";
    this.metricsEndpoint = "";
    this.tracesBaseUrl = "";
    this.tracesEndpoint = "";
}

}
