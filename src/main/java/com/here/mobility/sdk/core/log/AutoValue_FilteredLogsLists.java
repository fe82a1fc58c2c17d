/*
 * Immutable value class behind FilteredLogsLists that holds two lists of event batches: one for
 * upload and one for persisting. It is built through FilteredLogsLists.create, and neither list
 * may be null. The lists are stored as given rather than copied, so changes the caller makes
 * afterwards show through the getters and also change equals and hashCode.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.utils.EventsBatch;

import java.util.List;

public final class AutoValue_FilteredLogsLists extends FilteredLogsLists {

  public final List<EventsBatch<LogEvent, LogMetadata>> logsBatchesToUpload;
  public final List<EventsBatch<LogEvent, LogMetadata>> logsBatchesToPersist;

  public AutoValue_FilteredLogsLists(
      List<EventsBatch<LogEvent, LogMetadata>> logsBatchesToUpload,
      List<EventsBatch<LogEvent, LogMetadata>> logsBatchesToPersist) {
    // A null list throws at once; an empty list is accepted.
    if (logsBatchesToUpload == null) {
      throw new NullPointerException("Null logsBatchesToUpload");
    }
    this.logsBatchesToUpload = logsBatchesToUpload;
    if (logsBatchesToPersist == null) {
      throw new NullPointerException("Null logsBatchesToPersist");
    }
    this.logsBatchesToPersist = logsBatchesToPersist;
  }

  @NonNull
  @Override
  public List<EventsBatch<LogEvent, LogMetadata>> getLogsBatchesToUpload() {
    return logsBatchesToUpload;
  }

  @NonNull
  @Override
  public List<EventsBatch<LogEvent, LogMetadata>> getLogsBatchesToPersist() {
    return logsBatchesToPersist;
  }

  @Override
  public String toString() {
    return "FilteredLogsLists{"
        + "logsBatchesToUpload=" + logsBatchesToUpload
        + ", logsBatchesToPersist=" + logsBatchesToPersist
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FilteredLogsLists) {
      FilteredLogsLists that = (FilteredLogsLists) o;
      // List equality is order-sensitive and element-wise, so the same batches in a different
      // order make the two objects unequal.
      return (this.logsBatchesToUpload.equals(that.getLogsBatchesToUpload()))
           && (this.logsBatchesToPersist.equals(that.getLogsBatchesToPersist()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash follows the same multiply-by-1000003-then-XOR pattern per field, using each list's
    // hash, which depends on element order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.logsBatchesToUpload.hashCode();
    h$ *= 1000003;
    h$ ^= this.logsBatchesToPersist.hashCode();
    return h$;
  }

}
