/*
 * Keeps one long preference under its key in a ValueStore. Loading falls back to the default when
 * the key is absent, and the setters write through the base class, which notifies listeners.
 */
package com.here.components.preferences;

/**
 * Implements a type-safe preference entry to store a long value persistently
 */
public class LongPersistentValue extends PersistentValue<Long> {

    public LongPersistentValue(final String key, final String fileName,
                               final long defaultValue, ValueStore store) {
        super(key, fileName, defaultValue, store);
    }

    public boolean loadConcreteValue(ValueReader prefs) {
        m_value = prefs.getLong(m_key, m_defaultValue);
        return true;
    }

    public void saveConcreteValue(ValueWriter prefs) {
        prefs.putLong(m_key, m_value);
    }

    public long get() {
        load();
        return m_value;
    }

    public void set(long value) {
        m_value = value;
        save();
    }

    /**
     * Listeners are notified on the calling thread before the queued background write has run.
     */
    public void setAsync(long value) {
        m_value = value;
        saveAsync();
    }
}
