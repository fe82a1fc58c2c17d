package com.here.components.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Hashtable;
import java.util.Map;

/**
 * A Provider for top-level data stores, such as data caches, databases etc. Owns only singleton
 * instances, and guarantees that an instance of a certain class will never clash with instance
 * another class, so this is different from a common Application class.
 */
public class DataStoreProvider {

    /**
     * Hashtable synchronizes each call and rejects null keys and values with a
     * NullPointerException. There is at most one instance per class key.
     */
    @NonNull
    public static final Map<Class<?>, Object> DATA_STORES = new Hashtable<>();

    /**
     * Gets a store by class. If none registered yet, null is returned.
     * @param storeClass Class to fetch an instance of.
     * @return The store or null if none registered for given class.
     */
    @Nullable
    public static <T> T getStore(@NonNull Class<T> storeClass) {
        // The cast cannot fail for stores added through registerStore, which ties the value type
        // to the key. A missing key passes null through.
        return storeClass.cast(DATA_STORES.get(storeClass));
    }

    /**
     * Registers new or replaces an existing store by its class.
     * @param storeClass Class to initialize an instance of.
     * @param store Instance to register.
     */
    public static <T> void registerStore(@NonNull Class<T> storeClass, @NonNull T store) {
        // A second registration for the same class replaces the first without notice.
        DATA_STORES.put(storeClass, store);
    }

    /**
     * Resets all stores.
     */
    public static void reset() {
        DATA_STORES.clear();
    }
}
