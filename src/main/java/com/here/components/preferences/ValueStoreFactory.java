package com.here.components.preferences;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

/**
 * Factory to create {@link ValueStore}s.
 */
public class ValueStoreFactory {
    /**
     * Lets tests swap in their own stores for every factory call.
     */
    public interface ValueStoreFactoryDelegate {
        @NonNull ValueStore createEncryptedValueStore(@NonNull SharedPreferences prefs,
                                                      @NonNull String alias);
        @NonNull ValueStore createSimpleValueStore(@NonNull SharedPreferences prefs);
    }

    /**
     * Static and shared by the whole process. Every later create call uses the delegate set here.
     */
    @SuppressLint("VisibleForTests")
    public static ValueStoreFactoryDelegate s_delegate = new DefaultValueStoreFactoryDelegate();

    /**
     * Creates a new encrypted {@link ValueStore}.
     * @param prefs is the Android {@link SharedPreferences}
     *              needed by the encrypted value store implementation.
     * @param alias identifies the encryption key
     * @return an initialized encrypted value store.
     */
    @NonNull
    public static ValueStore createEncryptedValueStore(@NonNull SharedPreferences prefs,
                                                       @NonNull String alias) {
        // The alias selects the encryption key used by the store the delegate returns.
        return s_delegate.createEncryptedValueStore(prefs, alias);
    }

    /**
     * Creates a new simple {@link ValueStore}.
     * @param prefs is the Android {@link SharedPreferences}
     *              needed by the simple value store implementation
     * @return an initialized simple value store.
     */
    @NonNull
    public static ValueStore createSimpleValueStore(@NonNull SharedPreferences prefs) {
        return s_delegate.createSimpleValueStore(prefs);
    }

    @VisibleForTesting
    public static void setDelegate(@NonNull ValueStoreFactoryDelegate delegate) {
        // The delegate stays in effect for all callers until reset() is called.
        s_delegate = delegate;
    }

    @SuppressLint("VisibleForTests")
    public static void reset() {
        // Restores the CryptoStore/SimpleValueStore defaults after a test substitution.
        s_delegate = new DefaultValueStoreFactoryDelegate();
    }

    @VisibleForTesting
    public static class DefaultValueStoreFactoryDelegate
            implements ValueStoreFactoryDelegate {
        @Override
        @NonNull
        public ValueStore createEncryptedValueStore(@NonNull SharedPreferences prefs,
                                                    @NonNull String alias) {
            return new CryptoStore(prefs, alias);
        }

        @Override
        @NonNull
        public ValueStore createSimpleValueStore(@NonNull SharedPreferences prefs) {
            return new SimpleValueStore(prefs);
        }
    }
}
