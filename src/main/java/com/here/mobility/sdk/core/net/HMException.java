package com.here.mobility.sdk.core.net;

import androidx.annotation.NonNull;

/**
 * Typed error codes that hold info about what the error was that happened during Network
 * communication.
 */
public abstract class HMException extends ResponseException {

    /**
     * Abstract; callers receive one of the concrete subclasses, each carrying a message.
     */
    public HMException(@NonNull String message) {
        super(message);
    }
}
