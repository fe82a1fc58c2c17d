package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Thrown when one or more of arguments passed to HERE Mobility API are invalid */
public final class HMAuthInvalidArgumentsException extends HMAuthException {
  /**
   * Cause is left null; the code is always 10103.
   */
  public HMAuthInvalidArgumentsException(@NonNull String message) {
    this(message, null);
  }

  /**
   * The error code is fixed at 10103.
   */
  public HMAuthInvalidArgumentsException(@NonNull String message, @Nullable Throwable cause) {
    super(message, cause, ERROR_CODE);
  }

  public static final int ERROR_CODE = 10103;
}
