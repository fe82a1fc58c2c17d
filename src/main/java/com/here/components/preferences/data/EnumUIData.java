/*
 * Holds a map from keys to UI data; setData stores its own copy of the given map, and getData
 * returns that copy itself, or null before setData.
 */
package com.here.components.preferences.data;

import java.util.LinkedHashMap;

public class EnumUIData<E> {

    public LinkedHashMap<E, PreferenceUIData> m_data;

    public EnumUIData() {
    }

    public LinkedHashMap<E, PreferenceUIData> getData() {
        return m_data;
    }

    public void setData(final LinkedHashMap<E, PreferenceUIData> data) {
        m_data = new LinkedHashMap<>(data);
    }
}
