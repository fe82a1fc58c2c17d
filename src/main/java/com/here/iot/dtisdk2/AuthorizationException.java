/*
 * Checked exception that carries a message and the cause of a failed authorization.
 */
package com.here.iot.dtisdk2;

/** Thrown when authorization fails. */
public class AuthorizationException extends Exception {

  public AuthorizationException(String message, Throwable error) {
    super(message, error);
  }
}
