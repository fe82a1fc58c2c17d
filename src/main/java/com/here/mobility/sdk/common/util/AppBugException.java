package com.here.mobility.sdk.common.util;

/** Thrown where the code reaches a state that only a programming error can lead to. */
public class AppBugException extends RuntimeException {

  public AppBugException(String message) {
    super(message);
  }

  public AppBugException(Throwable cause) {
    super(cause);
  }
}
