package com.here.components.preferences;

/**
 * Abstraction of persistent storage in the form of key-value pairs.
 */
public interface ValueStore {

    /**
     * Returns the writer to access the underlying value store.
     * @return a new {@link ValueWriter}
     */
    ValueWriter createWriter();

    /**
     * Returns the reader to access the underlying value store.
     * @return the {@link ValueReader}
     */
    ValueReader getReader();
}
