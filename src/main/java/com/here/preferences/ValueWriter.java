/*
 * Declares a writer for typed key/value entries whose put and remove methods return the writer, so
 * calls can be chained.
 */
package com.here.preferences;

public interface ValueWriter {
    void edit();
    void commit();
    ValueWriter putInt(String s, int value);
    ValueWriter putString(String s, String value);
    ValueWriter putLong(String s, long value);
    ValueWriter putFloat(String s, float value);
    ValueWriter putBoolean(String s, boolean value);
    ValueWriter remove(String s);
}
