package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;

/**
 * Generates logs.
 */
public interface Logger {
  /**
   * Writes a log entry.
   */
  void log(@NonNull LogEvent logEvent);

  /**
   * The minimum level this logger is interested in logging.
   *
   * @param configurationManager to use to obtain configuration parameter values.
   * @return the minimum log level in which events should be generated.
   */
  default int minLogLevel(@NonNull ConfigurationManager configurationManager) {
    return configurationManager.getParam(CoreConfig.LOGGER_DEFAULT_MIN_LOG_LEVEL).get();
  }
}
