package com.here.components.preferences;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

/**
 * This simple value store stores its data in the provided Android {@link SharedPreferences}.
 * It should only be used if the preferences to save do not contain sensitive data.
 * If necessary, encrypt sensitive data and store them in an encrypting store such as
 * {@link CryptoStore}.
 */
public class SimpleValueStore implements ValueStore {
    public final SharedPreferences m_prefs;
    public final ValueReader m_reader;

    /**
     * Instantiates a value store which uses the provided Android {@link SharedPreferences}
     * to store data.
     *
     * @param prefs used to store persistent data.
     */
    public SimpleValueStore(SharedPreferences prefs) {
        m_prefs = prefs;
        // One stateless reader is shared. Every call reads SharedPreferences directly.
        m_reader = new SimpleValueReader();
    }

    private class SimpleValueReader implements ValueReader {
        @Override
        public boolean contains(String key) {
            return m_prefs.contains(key);
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return m_prefs.getBoolean(key, defaultValue);
        }

        @Override
        public int getInt(String key, int defaultValue) {
            return m_prefs.getInt(key, defaultValue);
        }

        @Override
        public float getFloat(String key, float defaultValue) {
            return m_prefs.getFloat(key, defaultValue);
        }

        @Override
        public long getLong(String key, long defaultValue) {
            return m_prefs.getLong(key, defaultValue);
        }

        @Override
        public String getString(String key, String defaultValue) {
            return m_prefs.getString(key, defaultValue);
        }
    }

    private class SimpleValueWriter implements ValueWriter {
        /**
         * Null until edit() runs. Any put, remove or commit before edit() throws a
         * NullPointerException.
         */
        public SharedPreferences.Editor m_editor;

        @Override
        public void edit() {
            // must always be "commit()"ed
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor =
                    m_prefs.edit();
            // Each call starts a fresh editor. Changes staged on the previous editor and not
            // committed are dropped.
            m_editor = editor;
        }

        @Override
        public ValueWriter putBoolean(String key, boolean value) {
            m_editor.putBoolean(key, value);
            return this;
        }

        @Override
        public ValueWriter putInt(String key, int value) {
            m_editor.putInt(key, value);
            return this;
        }

        @Override
        public ValueWriter putFloat(String key, float value) {
            m_editor.putFloat(key, value);
            return this;
        }

        @Override
        public ValueWriter putLong(String key, long value) {
            m_editor.putLong(key, value);
            return this;
        }

        @Override
        public ValueWriter putString(String key, String value) {
            m_editor.putString(key, value);
            return this;
        }

        @Override
        public ValueWriter remove(String key) {
            m_editor.remove(key);
            return this;
        }

        @Override
        public void commit() {
            // SharedPreferences.Editor.commit() writes synchronously on the calling thread. Its
            // boolean result is discarded, so a failed write goes unreported.
            m_editor.commit();
        }
    }

    /**
     * Returns the reader to access the underlying value store.
     * @return a {@link ValueReader}
     */
    @Override
    public ValueReader getReader() {
        return m_reader;
    }

    /**
     * Creates a new writer instance that writes into the underlying value store.
     * @return a new {@link ValueWriter}
     */
    @Override
    public ValueWriter createWriter() {
        // A new writer per call keeps concurrent writers from sharing one editor.
        return new SimpleValueWriter();
    }
}
