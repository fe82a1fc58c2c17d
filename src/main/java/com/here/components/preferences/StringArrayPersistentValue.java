/*
 * Persists a nullable String array as one JSON-array string under its key, and hands out copies so
 * callers cannot change the cached array. An absent key loads a copy of the default, a stored null
 * string loads null, and anything else is parsed element by element. set stores a copy and saves
 * synchronously.
 */
package com.here.components.preferences;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements a type-safe preference entry to store a string-array value persistently
 */
public class StringArrayPersistentValue extends PersistentValue<String[]> {
    public static final String LOG_TAG = "StringArrayPersistentValue";

    public StringArrayPersistentValue(final String key, final String fileName,
                                      final String[] defaultValue, ValueStore store) {
        super(key, fileName, defaultValue, store);
    }

    @Override
    public boolean loadConcreteValue(ValueReader prefs) {
        // A missing key and a stored null are told apart here. Only a missing key falls back to
        // the default, which is copied so the cached value never shares it.
        if (!prefs.contains(m_key)) {
            m_value = m_defaultValue == null
                    ? null : Arrays.copyOf(m_defaultValue, m_defaultValue.length);
        } else {
            String part = prefs.getString(m_key, null);
            if (part == null) {
                m_value = null;
            } else {
                List<String> value = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(part);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        // JSON null loads as null; optString turns other non-string elements into strings.
                        value.add(jsonArray.isNull(i) ? null : jsonArray.optString(i));
                    }
                } catch (JSONException e) {
                    // Malformed JSON throws in the JSONArray constructor before any element is
                    // added, so the value becomes an empty array, not the default or null.
                    Log.v(LOG_TAG, "loadConcreteValue: e = " + e);
                }
                m_value = value.toArray(new String[value.size()]);
            }
        }
        return true;
    }

    @Override
    public void saveConcreteValue(ValueWriter prefs) {
        if (m_value == null) {
            // A null array is written as a null string, which loadConcreteValue reads back as null
            // while the key is still reported as present.
            prefs.putString(m_key, null);
        } else {
            JSONArray jsonArray = new JSONArray();
            for (String value : m_value) {
                jsonArray.put(value);
            }
            prefs.putString(m_key, jsonArray.toString());
        }
    }

    private String[] nullableArrayCopy(final String[] arr) {
        return arr == null ? null : Arrays.copyOf(arr, arr.length);
    }

    public String[] get() {
        load();
        return nullableArrayCopy(m_value);
    }

    public void set(final String[] value) {
        m_value = nullableArrayCopy(value);
        save();
    }
}
