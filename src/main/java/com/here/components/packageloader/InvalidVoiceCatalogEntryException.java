/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.here.components.packageloader;

public class InvalidVoiceCatalogEntryException extends RuntimeException {
    public static final long serialVersionUID = 8874653548802013647L;
    public InvalidVoiceCatalogEntryException(final String message) {
        super(message);
    }
}
