package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;

/** Measures and describes the current size of storage. */
public interface StorageSizeChecker {
  /** Get the storage size in Bytes. */
  long getLength();

  /** Get the descriptive information of this storage status. */
  @NonNull
  String getCurrentStatusDescription();

  /** Check if the storage limit is exceeded. */
  public boolean storageLimitExceeded();
}
