package com.here.components.states;

import androidx.annotation.NonNull;

/**
 * This exception is thrown if a method inside {@link ActivityState}
 * overridden by the user does not call its super counterpart.
 */
public class SuperNotCalledException extends RuntimeException {
    public static final long serialVersionUID = -3639073617903837279L;

    /**
     * The message describes which overridden method skipped its super call.
     */
    public SuperNotCalledException(@NonNull final String message) {
        super(message);
    }
}
