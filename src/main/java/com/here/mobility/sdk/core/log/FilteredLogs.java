/*
 * Declares the upload and persist pair of log batches, with create as the only shown factory.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import com.here.mobility.sdk.core.utils.EventsBatch;

@AutoValue
public abstract class FilteredLogs {

  @NonNull
  public abstract EventsBatch<LogEvent, LogMetadata> getLogsToUpload();

  @NonNull
  public abstract EventsBatch<LogEvent, LogMetadata> getLogsToPersist();

  @NonNull
  public static FilteredLogs create(@NonNull EventsBatch<LogEvent, LogMetadata> logsToUpload,
      @NonNull EventsBatch<LogEvent, LogMetadata> logsToPersist) {
    // Passing null for either batch throws NullPointerException from the constructor despite the
    // annotations.
    return new AutoValue_FilteredLogs(logsToUpload, logsToPersist);
  }
}
