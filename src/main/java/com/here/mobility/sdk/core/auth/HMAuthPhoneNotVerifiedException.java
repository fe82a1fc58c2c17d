/*
 * Auth exception subtype whose two constructors both pass ERROR_CODE 10104 to HMAuthException; the
 * message-only form leaves the cause null.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/** Thrown when phone number is not verified. */
public final class HMAuthPhoneNotVerifiedException extends HMAuthException {
  public HMAuthPhoneNotVerifiedException(@NonNull String message) {
    this(message, null);
  }

  public HMAuthPhoneNotVerifiedException(@NonNull String message, @Nullable Throwable cause) {
    super(message, cause, ERROR_CODE);
  }

  @VisibleForTesting public static final int ERROR_CODE = 10104;
}
