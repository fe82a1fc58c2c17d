/*
 * Boolean preference that also keeps one description text for the on state and one for the off
 * state; both start null and are set through chainable setters.
 */
package com.here.components.preferences.data;

import com.here.components.preferences.BooleanPersistentValue;

/**
 * Boolean preference that has a description per state.
 *
 */
public class BooleanDescribedPreference extends BooleanPreference {

    public String m_descriptionOff;
    public String m_descriptionOn;

    public BooleanDescribedPreference(BooleanPersistentValue persistent) {
        super(persistent);
    }

    public String getDescriptionOff() {
        return m_descriptionOff;
    }

    public String getDescriptionOn() {
        return m_descriptionOn;
    }

    /**
     * Returns this class's type rather than BooleanPreference, so a chain can continue with
     * setDescriptionOn.
     */
    public BooleanDescribedPreference setDescriptionOff(String description) {
        m_descriptionOff = description;
        return this;
    }

    public BooleanDescribedPreference setDescriptionOn(String description) {
        m_descriptionOn = description;
        return this;
    }

}
