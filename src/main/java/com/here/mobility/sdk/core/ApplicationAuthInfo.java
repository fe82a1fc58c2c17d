package com.here.mobility.sdk.core;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.CodeConditions;

/** The app's proof of identity for the Mobility back end: a hash signed by the app's server and when it was made. */
public final class ApplicationAuthInfo {

  @NonNull private final String hash;
  private final long creationTimestampSec;

  private ApplicationAuthInfo(@NonNull String hash, long creationTimestampSec) {
    this.hash = CodeConditions.requireNonNull(hash, "hash");
    this.creationTimestampSec = creationTimestampSec;
  }

  @NonNull
  public static ApplicationAuthInfo create(@NonNull String hash, long creationTimestampSec) {
    return new ApplicationAuthInfo(hash, creationTimestampSec);
  }

  @NonNull
  public String getHash() {
    return hash;
  }

  public long getCreationTimestampSec() {
    return creationTimestampSec;
  }
}
