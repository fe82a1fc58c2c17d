package com.here.components.preferences;

/**
 * Contains a float value which is persisted.
 */
public class FloatPersistentValue extends PersistentValue<Float> {
    /**
     * Constructs a FloatPersistentValue.
     * @param key Key of the value in the SharedPreferences file.
     * @param fileName Name of the SharedPreferences file the value belongs to.
     * @param def Default value of the persistent value.
     * @param valueStore The {@link ValueStore} instance this value will be persisted to.
     */
    protected FloatPersistentValue(String key, String fileName, float def,
                  ValueStore valueStore) {
        super(key, fileName, def, valueStore);
    }

    @Override
    public boolean loadConcreteValue(ValueReader reader) {
        // A missing key yields the default. Any other fallback is decided by the store's reader.
        m_value = reader.getFloat(m_key, m_defaultValue);
        return true;
    }

    @Override
    public void saveConcreteValue(ValueWriter writer) {
        writer.putFloat(m_key, m_value);
    }

    /**
     * Getter.
     * @return The persisted float value.
     */
    public float get() {
        // Reloads from the store on every call.
        load();
        return m_value;
    }

    /**
     * Setter.
     * @param value New value.
     */
    public void set(final float value) {
        // Writes even when the value is unchanged.
        m_value = value;
        save();
    }

    /**
     * Setter for persistent value. Does asynchronous save
     *
     * @param value New value.
     */
    public void setAsync(final float value) {
        // m_value changes at once. The store is written later.
        m_value = value;
        saveAsync();
    }
}
