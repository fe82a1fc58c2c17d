/*
 * Declares the pair of lists of log batches, one for upload and one for persist, built through
 * create.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import com.here.mobility.sdk.core.utils.EventsBatch;

import java.util.List;

@AutoValue
public abstract class FilteredLogsLists {

  @NonNull
  public abstract List<EventsBatch<LogEvent, LogMetadata>> getLogsBatchesToUpload();

  @NonNull
  public abstract List<EventsBatch<LogEvent, LogMetadata>> getLogsBatchesToPersist();

  @NonNull
  public static FilteredLogsLists create(
      @NonNull List<EventsBatch<LogEvent, LogMetadata>> logsBatchesToUpload,
      @NonNull List<EventsBatch<LogEvent, LogMetadata>> logsBatchesToPersist) {
    // The lists are handed over without copying; a null list throws NullPointerException.
    return new AutoValue_FilteredLogsLists(logsBatchesToUpload, logsBatchesToPersist);
  }
}
