/*
 * A preference for a Long persistent value, with optional title and description string resources;
 * a resource id of 0 means none and gives an empty string. Setting a value first runs the base
 * onSet, which records the value as pending and lets the configurable react, and then writes the
 * value to storage asynchronously.
 */
package com.here.components.preferences.data;

import android.content.Context;

import com.here.components.preferences.LongPersistentValue;

public class LongPreference extends Preference<Long, LongPersistentValue> {

    public int m_description;

    public int m_title;

    public LongPreference(LongPersistentValue longPersistentValue,
                          PreferenceEnabler preferenceEnabler,
                          int flags,
                          Configurable<Long> configurable,
                          PreferenceRequirementsListener preferenceRequirementsListener) {
        super(longPersistentValue, preferenceEnabler, flags,
                configurable, preferenceRequirementsListener);
    }

    public LongPreference(LongPersistentValue longPersistentValue) {
        super(longPersistentValue);
    }

    public String getDescription(Context context) {
        return m_description == 0 ? "" : context.getString(m_description);
    }

    public String getTitle(Context context) {
        return m_title == 0 ? "" : context.getString(m_title);
    }

    public LongPreference setTitle(int label) {
        m_title = label;
        return this;
    }

    public LongPreference setDescription(int label) {
        m_description = label;
        return this;
    }

    @Override
    public void onSet(Long value) {
        // The base call comes first so the configurable sees the value before the write is queued.
        super.onSet(value);
        getPersistentValue().setAsync(value);
    }
}
