package com.here.components.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.Location;
import com.here.utils.Preconditions;
import com.here.utils.SysUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstract class to group multiple persistent values in one file (which is the persistent value
 * entity).
 */
public abstract class AbstractPersistentValueGroup {

    private final ValueStore m_store;
    private final String m_fileName;
    /**
     * Every create method appends here. reset and getPersistentValues cover only values created
     * through these methods. Creating the same identifier twice adds two entries that share one
     * key.
     */
    private final List<PersistentValue<?>> m_persistentValues = new LinkedList<>();

    /**
     * Constructs an AbstractPersistentValueGroup, which groups multiple persistent values in one
     * file (the entity "group").
     *
     * @param context used to retrieve the SharedPreferences which are used to actually persist the
     *                values.
     * @param fileName the SharedPreferences backing this group.
     */
    protected AbstractPersistentValueGroup(@NonNull Context context,
                                           @NonNull String fileName) {
        // Unencrypted by default.
        this(context, fileName, false);
    }

    /**
     * Constructs an AbstractPersistentValueGroup, which groups multiple persistent values in one
     * file (the entity "group").
     *
     * @param context used to retrieve the SharedPreferences which are used to actually persist the
     *                values.
     *
     * @param fileName the SharedPreferences backing this group.
     * @param encrypted whether the values in this group should be encrypted.
     */
    protected AbstractPersistentValueGroup(@NonNull Context context,
                                           @NonNull String fileName, boolean encrypted) {
        m_fileName = fileName;
        // The application context is used, so the group never holds on to an Activity passed in.
        final Context appContext = context.getApplicationContext();
        // Fails immediately if no SharedPreferences instance is returned.
        final SharedPreferences prefs = Preconditions.checkNotNull(
                appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE));
        // Fixed at construction for the whole file. CryptoStore reads values stored as other types
        // through the typed getter, and returns strings it cannot decrypt as they are.
        if (encrypted) {
            String password = SysUtils.getMasterPassword(appContext);
            m_store = ValueStoreFactory.createEncryptedValueStore(prefs, password);
        } else {
            m_store = ValueStoreFactory.createSimpleValueStore(prefs);
        }
    }


    /**
     * Getter.
     * @return The filename of the backing SharedPreferences.
     */
    public String getFilename() {
        return m_fileName;
    }

    /**
     * Adds a value created by a subclass to the group.
     */
    protected void add(@NonNull PersistentValue<?> persistentValue) {
        m_persistentValues.add(persistentValue);
    }

    /**
     * Getter.
     * @return List of Persistent values created in the group so far.
     */
    public List<PersistentValue<?>> getPersistentValues() {
        // Read-only view of the live list, so values created later appear in it, but callers
        // cannot add or remove entries.
        return Collections.unmodifiableList(m_persistentValues);
    }

    /**
     * Creates a BooleanPersistentValue and adds it to the group.
     * @param identifier The internal identifier of the persistent value.
     * @param def Default value.
     * @return The created BooleanPersistentValue
     */
    @NonNull
    protected BooleanPersistentValue createBooleanPersistentValue(String identifier, boolean def) {
        // Each create method passes m_fileName and the shared m_store, so all values of one group
        // are stored in one file.
        BooleanPersistentValue persistentValue
                = new BooleanPersistentValue(identifier, m_fileName, def, m_store);
        m_persistentValues.add(persistentValue);
        return persistentValue;
    }

    /**
     * Creates a FloatPersistentValue and adds it to the group.
     * @param identifier The internal identifier of the persistent value.
     * @param def Default value.
     * @return The created FloatPersistentValue
     */
    @NonNull
    protected FloatPersistentValue createFloatPersistentValue(String identifier, float def) {
        FloatPersistentValue persistentValue = new FloatPersistentValue(identifier, m_fileName, def,
                m_store);
        m_persistentValues.add(persistentValue);
        return persistentValue;
    }

    /**
     * Creates an IntegerPersistentValue and adds it to the group.
     * @param identifier The internal identifier of the persistent value.
     * @param def Default value.
     * @return The created IntegerPersistentValue
     */
    @NonNull
    protected IntegerPersistentValue createIntegerPersistentValue(String identifier, int def) {
        IntegerPersistentValue persistentValue =
                new IntegerPersistentValue(identifier, m_fileName, def, m_store);
        m_persistentValues.add(persistentValue);
        return persistentValue;
    }

    /**
     * Creates an LongPersistentValue and adds it to the group.
     * @param identifier The internal identifier of the persistent value.
     * @param def Default value.
     * @return The created LongPersistentValue
     */
    @NonNull
    protected LongPersistentValue createLongPersistentValue(String identifier, long def) {
        LongPersistentValue persistentValue =
                new LongPersistentValue(identifier, m_fileName, def, m_store);
        m_persistentValues.add(persistentValue);
        return persistentValue;
    }

    /**
     * Creates a LocationPersistentValue and adds it to the group.
     * @param identifier The internal identifier of the persistent value.
     * @param def Default value.
     * @return The created LocationPersistentValue
     */
    @NonNull
    protected LocationPersistentValue createLocationPersistentValue(String identifier,
                                                                    @Nullable Location def) {
        LocationPersistentValue persistentValue =
                new LocationPersistentValue(identifier, m_fileName, def, m_store);
        m_persistentValues.add(persistentValue);
        return persistentValue;
    }

    /**
     * Creates a StringPersistentValue and adds it to the group.
     * @param identifier The internal identifier of the persistent value.
     * @param def Default value.
     * @return The created StringPersistentValue
     */
    @NonNull
    protected StringPersistentValue createStringPersistentValue(String identifier,
                                                                @Nullable String def) {
        StringPersistentValue persistentValue =
                new StringPersistentValue(identifier, m_fileName, def, m_store);
        m_persistentValues.add(persistentValue);
        return persistentValue;
    }

    /**
     * Creates a StringArrayPersistentValue as a part of this value group.
     *
     * @param identifier The internal key to identify the created {@link StringArrayPersistentValue}.
     * @return The newly created {@link StringArrayPersistentValue} instance.
     */
    @NonNull
    protected StringArrayPersistentValue createStringArrayPersistentValue(String identifier) {
        // No default parameter. The default is always an empty array.
        final StringArrayPersistentValue persistentValue =
                new StringArrayPersistentValue(
                        identifier,
                        m_fileName,
                        new String[0],
                        m_store);

        m_persistentValues.add(persistentValue);
        return persistentValue;
    }

    /**
     * Creates an EnumPersistentValue and adds it to the group.
     *
     * @param identifier The internal identifier of the persistent value.
     * @param <E> The actual enum type, the raw type is not supported.
     * @return The created EnumPersistentValue
     */
    @NonNull
    protected <E extends Enum<E>> EnumPersistentValue<E> createEnumPersistentValue(
            String identifier, @NonNull final E def) {
        // def must be non-null. Its name() becomes the stored default string.
        EnumPersistentValue<E> persistentValue =
                new EnumPersistentValue<>(identifier, m_fileName, def, m_store);
        m_persistentValues.add(persistentValue);
        return persistentValue;
    }

    /**
     * Creates an Instance of {@link GeoCoordinatePersistentValue} and adds it to the managed list.
     *
     * @param key object key
     * @param def default value
     * @return an instance of {@link GeoCoordinatePersistentValue}
     */
    @NonNull
    protected GeoCoordinatePersistentValue createGeoCoordinatePersistentValue(final String key,
                                                                              @Nullable final GeoCoordinate def) {
        final GeoCoordinatePersistentValue persistentValue =
                new GeoCoordinatePersistentValue(key, m_fileName, def, m_store);
        m_persistentValues.add(persistentValue);
        return persistentValue;
    }

    /**
     * Sets all persistent values in this group to their default values.
     */
    public void reset() {
        // Delegates to each value's resetToDefault, in creation order.
        for (PersistentValue<?> pv : m_persistentValues) {
            pv.resetToDefault();
        }
    }

    /**
     * Get preference store.
     *
     * @return the prefernce store.
     */
    public ValueStore getValueStore() {
        // The same store instance is shared by every value in this group.
        return m_store;
    }
}
