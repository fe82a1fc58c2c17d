/*
 * Holds a single speed limit value backed by one persistent float, with the unit, limit boundary
 * and title and subtitle resources needed to show it. The fluent setters return this for chaining.
 * onSet stores the value asynchronously and updates the current value only when the requirements
 * listener allows; otherwise it reports the unchanged current value back to the preference
 * listener.
 */
package com.here.components.preferences.data;

import android.content.Context;

import com.here.components.units.UnitSystem;
import com.here.components.preferences.EnumPersistentValue;
import com.here.components.preferences.FloatPersistentValue;

/**
 * Speed limit preference.
 * This preference allows a user to set a speed limit value.
 */
public class SpeedLimitPreference
    extends Preference<Float, FloatPersistentValue> {
    public EnumPersistentValue<UnitSystem> m_unit;
    public FloatPersistentValue m_limitBoundary;
    public int m_title = 0;
    /**
     * String resource ids; 0 means none and makes the matching getter return an empty string.
     */
    public int m_subtitle = 0;

    public SpeedLimitPreference(final FloatPersistentValue persistentValue) {
        super(persistentValue);
    }

    public Float getLimitBoundary() {
        // m_limitBoundary holds nothing until setLimitBoundary is called.
        return m_limitBoundary.get();
    }

    public String getSubtitle(final Context context) {
        if (m_subtitle == 0) {
            return "";
        }

        return context.getString(m_subtitle);
    }

    public String getTitle(final Context context) {
        if (m_title == 0) {
            return "";
        }

        return context.getString(m_title);
    }

    public UnitSystem getUnit() {
        return m_unit.get();
    }

    public SpeedLimitPreference setLimitBoundary(final FloatPersistentValue persistentValue) {
        m_limitBoundary = persistentValue;
        return this;
    }

    public SpeedLimitPreference setSubtitle(final int subtitle) {
        m_subtitle = subtitle;
        return this;
    }

    public SpeedLimitPreference setTitle(final int title) {
        m_title = title;
        return this;
    }

    public SpeedLimitPreference setUnit(final EnumPersistentValue<UnitSystem> persistentValue) {
        m_unit = persistentValue;
        return this;
    }

    @Override
    public Object getState(final boolean isPersistentValueState) {
        return null;
    }

    @Override
    public void onSet(final Float value) {
        // The base handling runs first, before the requirements check decides whether anything is
        // stored.
        super.onSet(value);

        final boolean writeToPersistentDataRequired = getRequirementsListener() != null
                ? getRequirementsListener().checkRequirements()
                : true;
        // Check if we need to wait for some requirements to be met before
        // store the new value.
        if (writeToPersistentDataRequired) {
            getPersistentValue().setAsync(value);
            // The current value is updated right away rather than waiting for the persistent value
            // to report the write.
            setValue(value);
        } else {
            // Notify the listener with the current value.
            if (isNotifyingNeeded(value) && getListener() != null) {
                // getValue still holds the previous value here, since setValue is skipped on this
                // path.
                getListener().onPreferenceValueChanged(getValue());
            }
        }
    }
}
