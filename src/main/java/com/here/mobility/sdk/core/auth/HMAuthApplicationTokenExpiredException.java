/*
 * Auth exception subtype whose constructors both report ERROR_CODE 10105 to HMAuthException, with
 * an optional cause.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Thrown when HERE application token has expired. */
public final class HMAuthApplicationTokenExpiredException extends HMAuthException {
  public HMAuthApplicationTokenExpiredException(@NonNull String message) {
    // The message-only form delegates with a null cause.
    this(message, null);
  }

  public HMAuthApplicationTokenExpiredException(
      @NonNull String message, @Nullable Throwable cause) {
    super(message, cause, ERROR_CODE);
  }

  public static final int ERROR_CODE = 10105;
}
