package com.here.components.preferences;

/**
 * Contains a boolean value which is persisted.
 */
public class BooleanPersistentValue extends PersistentValue<Boolean> {
    /**
     * Constructs a BooleanPersistentValue.
     * @param key Key of the value in the SharedPreferences file.
     * @param fileName Name of the SharedPreferences file the value belongs to.
     * @param def Default value of the persistent value.
     * @param valueStore The {@link ValueStore} instance this value will be persisted to.
     */
    public BooleanPersistentValue(String key, String fileName, boolean def, ValueStore valueStore) {
        super(key, fileName, def, valueStore);
    }

    @Override
    public boolean loadConcreteValue(ValueReader reader) {
        // A missing key yields the default. With a CryptoStore, a stored string other than true or
        // false also yields the default.
        m_value = reader.getBoolean(m_key, m_defaultValue);
        return true;
    }

    @Override
    public void saveConcreteValue(ValueWriter writer) {
        writer.putBoolean(m_key, m_value);
    }

    /**
     * Getter.
     * @return The persisted boolean value.
     */
    public boolean get() {
        // Reloads from the store on every call, so writes made through another instance for the
        // same key are seen.
        load();
        return m_value;
    }

    /**
     * Setter.
     * @param value New value.
     */
    public void set(boolean value) {
        // Writes even when the value is unchanged, unlike EnumPersistentValue.set.
        m_value = value;
        save();
    }

    /**
     * Setter for persistent value. Does asynchronous save
     *
     * @param value New value.
     */
    public void setAsync(boolean value) {
        // m_value changes at once. The store is written later.
        m_value = value;
        saveAsync();
    }
}
