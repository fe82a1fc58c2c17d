/*
 * Keeps one int preference under its key in a ValueStore. Loading falls back to the default when
 * the key is absent, and the setters write through the base class save paths, which then notify
 * listeners.
 */
package com.here.components.preferences;

/**
 * Implements a type-safe preference entry to store a integer value persistently
 */
public class IntegerPersistentValue extends PersistentValue<Integer> {

    public IntegerPersistentValue(final String key, final String fileName,
                                  final Integer defaultValue, ValueStore store) {
        super(key, fileName, defaultValue, store);
    }

    public boolean loadConcreteValue(ValueReader prefs) {
        m_value = prefs.getInt(m_key, m_defaultValue);
        return true;
    }

    public void saveConcreteValue(ValueWriter prefs) {
        prefs.putInt(m_key, m_value);
    }

    /**
     * Adds one to the cached value and queues the write. Listeners see the new value before the
     * background write completes.
     */
    public void incrementAsync() {
        int oldValue = m_value;
        m_value = oldValue + 1;
        saveAsync();
    }

    public int get() {
        load();
        return m_value;
    }

    public void set(int value) {
        m_value = value;
        save();
    }

    public void setAsync(int value) {
        m_value = value;
        saveAsync();
    }
}
