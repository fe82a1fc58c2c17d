/*
 * Unchecked exception for SDK initialization failure, built from either a message or a wrapped
 * cause.
 */
package com.here.mobility.sdk.core;

import androidx.annotation.NonNull;

/** Thrown when the SDK fails to initialize. */
public class HereSdkInitializationException extends RuntimeException {

  public HereSdkInitializationException(@NonNull final String detailMessage) {
    super(detailMessage);
  }

  public HereSdkInitializationException(final Throwable throwable) {
    super(throwable);
  }
}
