package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.net.ResponseException;

/**
 * Thrown when SMS verification service gives a response that is known to be caused by some known issue
 * and it can report what the issue is
 */
public final class VerificationSmsResponseException extends ResponseException {
  public enum Code {
    INVALID_PHONE_NUMBER,
    SMS_PROVIDER_ERROR,
    INTERNAL_ERROR
  };

  /**
   * Set by both constructors and never reassigned. The cause variant also keeps the original
   * throwable.
   */
  public final @NonNull Code errorCode;

  public VerificationSmsResponseException(@NonNull Code errorCode, @NonNull String detailMessage) {
    super(detailMessage);
    this.errorCode = errorCode;
  }

  public VerificationSmsResponseException(@NonNull Code errorCode, @NonNull String detailMessage, @NonNull Throwable cause) {
    super(detailMessage, cause);
    this.errorCode = errorCode;
  }

  public @NonNull Code getErrorCode() {
    return errorCode;
  }
}
