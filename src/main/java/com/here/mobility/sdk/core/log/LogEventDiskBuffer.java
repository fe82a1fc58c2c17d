/*
 * Specialises the generic object disk buffer for log events, naming it "Logs" and persisting items
 * with LogEvent.CODER. When the base class hands over a batch with its LogMetadata, uploadImpl
 * sends them through a LogsClient taken from the supplier and returns the response value.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.core.net.ResponseException;
import com.here.mobility.sdk.core.utils.ObjectDiskBuffer;

import java.io.File;
import java.util.List;

/**
 * Manages the on-disk buffer of log events.
 */
public class LogEventDiskBuffer extends ObjectDiskBuffer<LogEvent, LogMetadata> {
  public static final Logs.TaggedAndScoped LOG =
      new Logs.TaggedAndScoped(LogEventDiskBuffer.class.getSimpleName(), true);
  @NonNull
  public final Functions.Supplier<LogsClient> logsClientSupplier;

  public LogEventDiskBuffer(@NonNull File directory,
      @NonNull Functions.Supplier<LogsClient> logsClientSupplier) {
    super("Logs", directory, LogEvent.CODER);
    this.logsClientSupplier = logsClientSupplier;
  }

  @NonNull
  public static LogEventDiskBuffer newInstance(@NonNull File directory) {
    return new LogEventDiskBuffer(directory, LogsClient::newInstance);
  }

  @WorkerThread
  @Override
  public boolean uploadImpl(@NonNull List<LogEvent> items, @NonNull LogMetadata extra)
      throws ResponseException {
    // A new client is taken for each batch and shut down in the finally block, so it is released
    // even when uploadLogs throws ResponseException.
    LogsClient logsClient = logsClientSupplier.get();
    try {
      LOG.d("Uploading " + items.size() + " log events");
      LOG.d("Metadata: " + extra);
      return logsClient.uploadLogs(extra, items).getResponse();
    } finally {
      logsClient.shutdown();
    }
  }
}
