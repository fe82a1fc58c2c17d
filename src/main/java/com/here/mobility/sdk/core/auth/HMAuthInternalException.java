/*
 * Auth exception subtype for unclassified failures, always coded -2;
 * HMAuthException.isAuthException returns false for it, unlike the other auth subtypes.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/** Thrown when there is an unknown problem */
public final class HMAuthInternalException extends HMAuthException {
  public HMAuthInternalException(@NonNull String message) {
    this(message, null);
  }

  public HMAuthInternalException(@NonNull String message, @Nullable Throwable cause) {
    super(message, cause, ERROR_CODE);
  }

  @VisibleForTesting public static final int ERROR_CODE = -2;
}
