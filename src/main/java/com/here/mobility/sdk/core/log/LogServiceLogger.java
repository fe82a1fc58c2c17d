/*
 * Implements Logger by passing every event to the record method of ObjectServiceRecorder, whose
 * adapter names LogService as the target service class. The adapter is given a logcat-only tagged
 * logger named after both classes. The second constructor lets the adapter be supplied directly,
 * and the minimum level is the shared default.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;


/**
 * A logger that sends log events to an Android service to be processed and stored.
 */
public class LogServiceLogger extends ObjectServiceRecorder<LogEvent> implements Logger {
  public LogServiceLogger(@NonNull AppContext appContext) {
    this(appContext, new RecordServiceAdapter<LogEvent>(
        new Logs.LogcatTaggedAndScoped(LogServiceLogger.class.getSimpleName()
            + ":" + ObjectServiceRecorder.class.getSimpleName())) {
      @Override
      public Class<LogService> getServiceClass() {
        return LogService.class;
      }
    });
  }

  @VisibleForTesting
  public LogServiceLogger(@NonNull AppContext appContext,
      @NonNull RecordServiceAdapter<LogEvent> recordServiceAdapter) {
    super(appContext, recordServiceAdapter);
  }

  @Override
  public void log(@NonNull LogEvent event) {
    record(event);
  }

  @Override
  public int minLogLevel(@NonNull ConfigurationManager configurationManager) {
    return Logger.super.minLogLevel(configurationManager);
  }
}
