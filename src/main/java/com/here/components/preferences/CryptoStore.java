/*
 * Implements a ValueStore that writes every value as an encrypted string in SharedPreferences and
 * reads it back by decrypting and parsing. All writes go through SimpleCrypto with the shared
 * password and LEGACY_ITERATION_COUNT. Reads tolerate legacy data: entries stored with a native
 * type are read natively, and strings that fail to decrypt are returned unchanged. One reader is
 * shared; each createWriter call yields a separate writer whose edit must run before any put,
 * remove or commit.
 */
package com.here.components.preferences;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.here.simplecrypto.SimpleCrypto;

/**
 * Implementation of {@link ValueStore} that stors values in encrypted way.
 */
public class CryptoStore implements ValueStore {
    /** Legacy encryption iteration count. */
    private static final int LEGACY_ITERATION_COUNT = 1815;

    /** Preferences to use for persisting values. */
    private final SharedPreferences m_prefs;
    /** Reader instance. */
    private final ValueReader m_reader;
    /** Password used for encrypting values. */
    private final String m_password;

    /**
     * Instantiate {@link CryptoStore} which uses the specified preferences to persist values and
     * {@code password} for encrypting them.
     * @param prefs    {@link SharedPreferences} to use for persisting values.
     * @param password Password to use for encrypting values.
     */
    public CryptoStore(SharedPreferences prefs, String password) {
        m_password = password;
        m_prefs = prefs;
        // The reader keeps no state of its own, so a single instance serves every caller.
        m_reader = new CryptoValueReader();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ValueReader getReader() {
        return m_reader;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ValueWriter createWriter() {
        // A new writer on each call gives each save its own SharedPreferences editor.
        return new CryptoValueWriter();
    }

    private class CryptoValueReader implements ValueReader {
        @Override
        public boolean contains(String key) {
            // Checks only whether the raw key exists, whatever its stored type and whether or not
            // it decrypts.
            return m_prefs.contains(key);
        }

        @Override
        public int getInt(String key, int def) {
            String value;
            try {
                // getString throws ClassCastException when the key holds a native int rather than
                // a string, so the catch reads that older form directly.
                value = getString(key, null);
            } catch (ClassCastException e) {
                return m_prefs.getInt(key, def);
            }

            // A missing or empty value, or one that does not parse, yields def; for example, a
            // decrypted "abc" returns def, while "42" returns 42.
            if (TextUtils.isEmpty(value)) {
                return def;
            } else {
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    return def;
                }
            }
        }

        @Override
        public long getLong(String key, long def) {
            String value;
            try {
                value = getString(key, null);
            } catch (ClassCastException e) {
                return m_prefs.getLong(key, def);
            }

            if (TextUtils.isEmpty(value)) {
                return def;
            } else {
                try {
                    return Long.parseLong(value);
                } catch (NumberFormatException e) {
                    return def;
                }
            }
        }

        @Override
        public float getFloat(String key, float def) {
            String value;
            try {
                value = getString(key, null);
            } catch (ClassCastException e) {
                return m_prefs.getFloat(key, def);
            }

            if (TextUtils.isEmpty(value)) {
                return def;
            } else {
                try {
                    return Float.parseFloat(value);
                } catch (NumberFormatException e) {
                    return def;
                }
            }
        }

        @Override
        public boolean getBoolean(String key, boolean def) {
            String value;
            try {
                value = getString(key, null);
            } catch (ClassCastException e) {
                return m_prefs.getBoolean(key, def);
            }

            // Only "true" or "false", in any letter case, are accepted; for example, "TRUE" yields
            // true, while "yes" or an empty value yields def.
            return !TextUtils.isEmpty(value)
                    && (value.equalsIgnoreCase(String.valueOf(true))
                    || value.equalsIgnoreCase(String.valueOf(false)))
                    ? Boolean.parseBoolean(value) : def;
        }

        @Override
        public String getString(String key, String def) {
            String encryptedValue = m_prefs.getString(key, null);
            if (encryptedValue == null) {
                return def;
            } else {
                try {
                    return SimpleCrypto.decrypt(encryptedValue, m_password, LEGACY_ITERATION_COUNT);
                } catch (Exception e) {
                    // When decryption throws, the stored text is returned as is, so values written
                    // unencrypted stay readable; a stored plain "7" still parses to 7 through
                    // getInt.
                    return encryptedValue;
                }
            }
        }
    }

    private class CryptoValueWriter implements ValueWriter {
        /**
         * Stays null until edit is called, so puts, remove and commit need edit first.
         */
        private SharedPreferences.Editor m_editor;

        @SuppressLint("CommitPrefEdits")
        @Override
        public void edit() {
            m_editor = m_prefs.edit();
        }

        @Override
        public void commit() {
            // commit writes synchronously and its success result is ignored.
            m_editor.commit();
        }

        @Override
        public ValueWriter remove(String key) {
            m_editor.remove(key);
            return this;
        }

        @Override
        public ValueWriter putInt(String key, int value) {
            // Numbers and booleans are stored as their string form and then encrypted; for
            // example, putInt(k, 7) stores the encrypted "7", which getInt decrypts and parses
            // back to 7.
            return putString(key, String.valueOf(value));
        }

        @Override
        public ValueWriter putLong(String key, long value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public ValueWriter putFloat(String key, float value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public ValueWriter putBoolean(String key, boolean value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public ValueWriter putString(String key, String value) {
            String encryptedValue =
                    SimpleCrypto.encrypt(value, m_password, LEGACY_ITERATION_COUNT);
            m_editor.putString(key, encryptedValue);
            return this;
        }
    }
}
