/*
 * Write side of a ValueStore. Call edit() first, chain put or remove calls, then commit(), the
 * order the base class's writeToStore follows.
 */
package com.here.components.preferences;

/**
 * Interface for writing key-value preferences
 */
public interface ValueWriter {
    void edit();

    ValueWriter putBoolean(String key, boolean value);

    ValueWriter putInt(String key, int value);

    ValueWriter putFloat(String key, float value);

    ValueWriter putLong(String key, long value);

    ValueWriter putString(String key, String value);

    ValueWriter remove(String key);

    void commit();
}
