/*
 * Read-only side of a key-value store: a presence check plus one typed getter per value type, each
 * taking a default value.
 */
package com.here.components.preferences;

/**
 * Reads the values of a {@link ValueStore}.
 */
public interface ValueReader {
    boolean contains(String key);
    boolean getBoolean(String key, boolean defaultValue);
    int getInt(String key, int defaultValue);
    float getFloat(String key, float defaultValue);
    long getLong(String key, long defaultValue);
    String getString(String key, String defaultValue);
}
