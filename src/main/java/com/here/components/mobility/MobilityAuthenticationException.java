/*
 * Unchecked exception that carries only a cause, so callers need not declare it.
 */
package com.here.components.mobility;

public class MobilityAuthenticationException extends RuntimeException {

    public MobilityAuthenticationException(Throwable cause) {
        super(cause);
    }

}
