/*
 * Maps gRPC call failures from the auth service to SDK exceptions, with one mapping per call kind.
 * Each method keeps the exception's message and the exception itself as cause. It treats a missing
 * status like an unknown code and falls back to HMAuthInternalException.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.net.HMExceptionInternal;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

public final class AuthErrorTransformer {

  @NonNull
  public static HMExceptionInternal transformChallengeException(
      @NonNull StatusRuntimeException e) {
    final String description = e.getMessage();
    final Status status = e.getStatus();
    final Status.Code code = status == null ? null : status.getCode();
    if (code != null) {
      // Challenge creation alone separates bad input (HMAuthInvalidArgumentsException) from
      // rejected credentials (HMAuthException).
      switch (code) {
        case INVALID_ARGUMENT:
          return new HMAuthInvalidArgumentsException(description, e);
        case UNAUTHENTICATED:
          return new HMAuthException(description, e);
        default:
          // fall through
      }
    }

    // Unknown error.
    return new HMAuthInternalException(description, e);
  }

  @NonNull
  public static HMExceptionInternal transformUserTokenException(
          @NonNull StatusRuntimeException e) {
    final String description = e.getMessage();
    final Status status = e.getStatus();
    final Status.Code code = status == null ? null : status.getCode();
    if (code != null) {
      // Only UNAUTHENTICATED is recognised here; an INVALID_ARGUMENT status, for example, becomes
      // HMAuthInternalException.
      switch (code) {
        case UNAUTHENTICATED:
          return new HMAuthException(description, e);
        default:
          // fall through
      }
    }

    // Unknown error.
    return new HMAuthInternalException(description, e);
  }

  @NonNull
  public static HMExceptionInternal transformApplicationLoginException(
          @NonNull StatusRuntimeException e) {
    final String description = e.getMessage();
    final Status status = e.getStatus();
    final Status.Code code = status == null ? null : status.getCode();
    if (code != null) {
      // Both codes collapse to HMAuthException, so callers of application login cannot tell bad
      // input from rejected credentials by type.
      switch (code) {
        case INVALID_ARGUMENT:
        case UNAUTHENTICATED:
          return new HMAuthException(description, e);
        default:
          // fall through
      }
    }

    // Unknown error.
    return new HMAuthInternalException(description, e);
  }
}
