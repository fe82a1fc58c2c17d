package com.here.sdk.telemetry;

/**
 * The callback interface for the results of {link TelemetryEngine#send}.
 */
@FunctionalInterface
public interface SendCallback
{

    /**
     * A function to apply to the results of {link TelemetryEngine#send}.
     */
public void apply(SendResult sendResult);

}
