package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Failed to obtain token due to missing info (api key, credentials). */
public final class HMAuthMissingInfoException extends HMAuthException {
  /**
   * Cause is left null; the code is always 10102.
   */
  public HMAuthMissingInfoException(@NonNull String message) {
    this(message, null);
  }

  /**
   * The error code is fixed at 10102.
   */
  public HMAuthMissingInfoException(@NonNull String message, @Nullable Throwable cause) {
    super(message, cause, ERROR_CODE);
  }

  public static final int ERROR_CODE = 10102;
}
