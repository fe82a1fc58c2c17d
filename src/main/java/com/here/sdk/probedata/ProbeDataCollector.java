package com.here.sdk.probedata;

/**
 * Interface representing a probe collector.
 */
public interface ProbeDataCollector {
    /**
     * Used to start collecting or processing data.
     */
    void start();
    /**
     * Used to stop collecting or processing data.
     */
    void stop();
    /**
     * Used to verify if the data collection or processing has been started.
     */
    boolean isStarted();
}
