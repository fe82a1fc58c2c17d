package com.here.components.preferences;

import android.util.Log;

import androidx.annotation.NonNull;

import com.here.utils.Objects;

/**
 * Contains an enum value which is persisted. Uses {@link Enum#name()} and {@link Enum#valueOf(Class,
 * String)} to map the enum value to a string. If the persisted string is not a valid enum name, the
 * default value will be used.
 *
 * @param <E> The type of enum, the raw type is not supported.
 */
public class EnumPersistentValue<E extends Enum<E>> extends PersistentValue<String> {

    private static final String LOG_TAG = EnumPersistentValue.class.getSimpleName();

    /**
     * Needed for Enum.valueOf when mapping the stored name back to a constant.
     */
    private final Class<E> m_enumClass;

    /**
     * Constructs an EnumPersistentValue.
     *
     * @param identifier The key of the value in the SharedPreferences file.
     * @param group      The preferences group this value belongs to.
     * @param defaultVal The value, which will be used if the enum cannot be read back from the
     *                   persisted string value.
     * @param valueStore The preference store that should persist this value.
     */
    EnumPersistentValue(String identifier, String group, @NonNull final E defaultVal,
                        ValueStore valueStore) {
        // Stores the constant's name, so a renamed constant makes previously stored values fall
        // back to the default with an error log.
        super(identifier, group, defaultVal.name(), valueStore);
        // getDeclaringClass rather than getClass, so constants with their own bodies still yield
        // the enum type.
        m_enumClass = defaultVal.getDeclaringClass();
    }

    @Override
    public boolean loadConcreteValue(ValueReader reader) {
        m_value = reader.getString(m_key, m_defaultValue);
        return true;
    }

    @Override
    public void saveConcreteValue(ValueWriter writer) {
        writer.putString(m_key, m_value);
    }

    /**
     * Retrieves the enum value for the given String. If the string is not a valid value, the
     * default value will be used and an error is logged. If the default value is also not a valid
     * value of that enum an IllegalArgumentException is thrown.
     *
     * @param strValue A name of a enum value in the enum.
     * @return The enum constant which as the given name.
     * @throws IllegalArgumentException If the given strValue and the default value are not valid
     *                                  names for the enum.
     */
    public E get(String strValue) {
        try {
            // A null strValue throws NullPointerException from Enum.valueOf, which is not caught
            // here.
            return Enum.valueOf(m_enumClass, strValue);
        } catch (IllegalArgumentException e) {
            // Throws only when the default itself is invalid. Otherwise logs and retries with the
            // default, so the recursion is at most one level deep.
            if (m_defaultValue.equals(strValue)) {
                throw new IllegalArgumentException(
                        "Illegal default value '"
                                + m_defaultValue + "' for class '"
                                + m_enumClass.getSimpleName() + "' in persistent value '"
                                + m_key + "'.", e);
            } else {
                Log.e(LOG_TAG, "Illegal enum value '" + strValue + "' for class "
                        + m_enumClass.getSimpleName() + " in persistent value '"
                        + m_key + "', using default value '" + m_defaultValue + "' instead.");
                return get(m_defaultValue);
            }
        }
    }

    /**
     * Retrieves the enum value. If the string is not a valid value, the default value will be used
     * and an error is logged. If the default value is also not a valid value of that enum an
     * IllegalArgumentException is thrown.
     *
     * @return The enum value.
     * @throws IllegalArgumentException If the persisted string value or the default value are not a
     *                                  valid name for the enum.
     */
    public E get() {
        load();
        // Reloads and then maps. An invalid stored name is logged on every call and stays in the
        // store.
        return get(m_value);
    }

    /**
     * Sets the enum value.
     *
     * @param value The new enum value to set.
     */
    public void set(@NonNull final E value) {
        // Skips the write when the name matches the in-memory value, which is the last loaded or
        // set value and is not reloaded here.
        if (!Objects.equals(m_value, value.name())) {
            m_value = value.name();
            save();
        }
    }

    /**
     * Sets the enum value.
     *
     * @param value The new enum value to set.
     */
    public void setAsync(@NonNull final E value) {
        if (!Objects.equals(m_value, value.name())) {
            m_value = value.name();
            saveAsync();
        }
    }
}
