/*
 * Keeps one String preference under its key in a ValueStore. Loading reads the stored string or
 * the default, and writing goes through the base class save paths, which notify listeners.
 */
package com.here.components.preferences;

/**
 * Implements a type-safe preference entry to store a string value persistently
 */
public class StringPersistentValue extends PersistentValue<String> {

    public StringPersistentValue(final String key, final String fileName,
                                 final String defaultValue, ValueStore store) {
        super(key, fileName, defaultValue, store);
    }

    @Override
    public boolean loadConcreteValue(ValueReader prefs) {
        // With a null reader the value becomes null rather than the default, and the load is still
        // marked done.
        m_value = prefs != null ? prefs.getString(m_key, m_defaultValue) : null;
        return true;
    }

    @Override
    public void saveConcreteValue(ValueWriter prefs) {
        prefs.putString(m_key, m_value);
    }

    public String get() {
        load();
        return m_value;
    }

    public void set(String value) {
        m_value = value;
        save();
    }

    public void setAsync(String value) {
        m_value = value;
        saveAsync();
    }
}
