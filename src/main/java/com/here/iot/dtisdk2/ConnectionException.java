package com.here.iot.dtisdk2;

/** Thrown when connection fails. */
public class ConnectionException extends Exception {

  /**
   * The cause is kept so the original failure appears in stack traces.
   */
  public ConnectionException(String message, Throwable error) {
    super(message, error);
  }
}
