/*
 * Declares two long-valued configuration parameters for the demand module, each with a key name, a
 * default in milliseconds and the local config as its source.
 */
package com.here.mobility.sdk.demand;

import com.here.mobility.sdk.core.configuration.ConfigParamDef;

import java.util.concurrent.TimeUnit;

/**
 * Configuration parameters for the demand module.
 */
public class DemandConfig {

    /**
     * The default TimeUnit.SECONDS.toMillis(5) evaluates to 5000 ms.
     */
    public static final ConfigParamDef.LongConfigParamDef RIDE_STATUS_POLLER_POLLING_DELAY_MILLISECONDS
            = new ConfigParamDef.LongConfigParamDef(
            "RIDE_STATUS_POLLER_POLLING_DELAY_MILLISECONDS",
            TimeUnit.SECONDS.toMillis(5),
            ConfigParamDef.ConfigSource.LOCAL_CONFIG
    );

    /**
     * The default of five minutes converts to 300000 ms.
     */
    public static final ConfigParamDef.LongConfigParamDef CANCELLATION_POLLER_FUTURE_RESPONSE_CANCELLATION_TIMEOUT_MS
            = new ConfigParamDef.LongConfigParamDef(
            "CANCELLATION_POLLER_FUTURE_RESPONSE_CANCELLATION_TIMEOUT_MS",
            TimeUnit.MINUTES.toMillis(5),
            ConfigParamDef.ConfigSource.LOCAL_CONFIG
    );
}
