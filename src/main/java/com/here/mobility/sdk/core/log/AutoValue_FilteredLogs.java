/*
 * Immutable value class behind FilteredLogs that holds two event batches: one of logs to upload
 * and one of logs to persist. Both are set once in the constructor and never reassigned.
 * FilteredLogs.create builds it. The getters return the stored references, and equals, hashCode
 * and toString depend only on those two batches.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.utils.EventsBatch;

public final class AutoValue_FilteredLogs extends FilteredLogs {

  public final EventsBatch<LogEvent, LogMetadata> logsToUpload;
  public final EventsBatch<LogEvent, LogMetadata> logsToPersist;

  public AutoValue_FilteredLogs(
      EventsBatch<LogEvent, LogMetadata> logsToUpload,
      EventsBatch<LogEvent, LogMetadata> logsToPersist) {
    // Each argument is checked in order, so a null upload batch throws before the persist batch is
    // looked at, and no instance is produced.
    if (logsToUpload == null) {
      throw new NullPointerException("Null logsToUpload");
    }
    this.logsToUpload = logsToUpload;
    if (logsToPersist == null) {
      throw new NullPointerException("Null logsToPersist");
    }
    this.logsToPersist = logsToPersist;
  }

  @NonNull
  @Override
  public EventsBatch<LogEvent, LogMetadata> getLogsToUpload() {
    return logsToUpload;
  }

  @NonNull
  @Override
  public EventsBatch<LogEvent, LogMetadata> getLogsToPersist() {
    return logsToPersist;
  }

  @Override
  public String toString() {
    return "FilteredLogs{"
        + "logsToUpload=" + logsToUpload
        + ", logsToPersist=" + logsToPersist
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FilteredLogs can compare equal, not only this class, because the other side is read
    // through its getters.
    if (o instanceof FilteredLogs) {
      FilteredLogs that = (FilteredLogs) o;
      return (this.logsToUpload.equals(that.getLogsToUpload()))
           && (this.logsToPersist.equals(that.getLogsToPersist()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, then for each field multiplies by 1000003 and XORs in that field's
    // hash. Overflow wraps silently. Equal instances hash alike because both batches feed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.logsToUpload.hashCode();
    h$ *= 1000003;
    h$ ^= this.logsToPersist.hashCode();
    return h$;
  }

}
