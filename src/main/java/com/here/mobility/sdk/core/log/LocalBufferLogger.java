/*
 * Implements Logger by saving each LogEvent directly into the disk-buffer manager of the given
 * LogRecorder, within the calling process. An IOException from the save is logged through a tagged
 * logger rather than thrown to the caller, and the minimum level is the shared default from
 * Logger.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;


import java.io.IOException;

/**
 * A logger that writes to a local {@link LogRecorder}.
 */
public class LocalBufferLogger implements Logger {
  public static final Logs.TaggedAndScoped LOG =
      new Logs.TaggedAndScoped(LocalBufferLogger.class.getSimpleName(), true);
  @NonNull
  public final LogRecorder logRecorder;

  public LocalBufferLogger(@NonNull LogRecorder recorder) {
    logRecorder = CodeConditions.requireNonNull(recorder, "buffer");
  }

  @Override
  public void log(@NonNull LogEvent event) {
    try {
      // getManager resolves the logs directory on every call but builds the manager only on first
      // use.
      logRecorder.getManager().saveItem(event);
    } catch (IOException e) {
      LOG.e("Error logging event", e);
    }
  }

  @Override
  public int minLogLevel(@NonNull ConfigurationManager configurationManager) {
    return Logger.super.minLogLevel(configurationManager);
  }
}
