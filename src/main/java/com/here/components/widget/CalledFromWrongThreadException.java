package com.here.components.widget;

/**
 * Exception thrown when a method is being called on a thread that doesn't normally call the method.
 */
public class CalledFromWrongThreadException extends RuntimeException {

    /**
     * A fixed serial id keeps serialized instances compatible across builds.
     */
    public static final long serialVersionUID = -8456030294490809676L;

    public CalledFromWrongThreadException(final String message) {
        super(message);
    }
}
