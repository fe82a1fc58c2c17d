package com.here.sdk.telemetry;

/**
 * The callback interface for the progress of {link TelemetryEngine#send}.
 */
@FunctionalInterface
public interface SendProgressCallback
{

    /**
     * A function to apply to the progress of {link TelemetryEngine#send}.
     */
public void apply(SendProgress sendProgress);

}
