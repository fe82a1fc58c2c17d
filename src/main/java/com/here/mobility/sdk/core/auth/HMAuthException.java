/*
 * Base of the auth exception family, carrying a message, optional cause and numeric error code up
 * to UserAuthenticationException.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** Base class for auth related problems */
public class HMAuthException extends UserAuthenticationException {
  public HMAuthException(@NonNull String message, int errorCode) {
    this(message, null, errorCode);
  }

  /**
   * Without an explicit code, the generic ERROR_CODE 10101 is used.
   */
  public HMAuthException(@NonNull String message, @Nullable Throwable cause) {
    this(message, cause, ERROR_CODE);
  }

  public HMAuthException(@NonNull String message, @Nullable Throwable cause, int errorCode) {
    super(message, cause, errorCode);
  }

  /**
   * True for HMAuthException and its subclasses except HMAuthInternalException; for example a
   * phone-not-verified error gives true, an internal one false, a plain IOException false.
   */
  public static boolean isAuthException(@NonNull IOException exception) {
    return exception instanceof HMAuthException && !(exception instanceof HMAuthInternalException);
  }

  /** Error code for {@link HMAuthException}. */
  public static final int ERROR_CODE = 10101;
}
