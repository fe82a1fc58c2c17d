package com.here.components.preferences.data;

import com.here.components.preferences.BooleanPersistentValue;

import java.util.HashMap;

/**
 * Boolean model technical implementation.
 */
public abstract class BooleanPreferenceBase extends Preference<Boolean, BooleanPersistentValue> {
    /**
     * When true, the persisted value is the inverse of what getValue reports and onSet receives.
     */
    public boolean m_reversedLogic;
    /**
     * Maps a Boolean value to a display object, e.g. true to "On"; values without an entry show as
     * the Boolean itself.
     */
    public HashMap<Boolean, Object> m_customStateMap = new HashMap<>();

    public BooleanPreferenceBase(BooleanPersistentValue persistent) {
        super(persistent);
    }

    public BooleanPreferenceBase(BooleanPersistentValue persistent, PreferenceEnabler enabler,
            int priority, Configurable<Boolean> configurable,
            PreferenceRequirementsListener requirementsListener) {
        super(persistent, enabler, priority, configurable, requirementsListener);
    }

    /**
     * Add custom state.
     *
     * @param value true or false
     * @param customState custom state to be set
     *
     * @return current object (self) to allow chaining of the calls
     */
    public BooleanPreferenceBase addCustomState(Boolean value, Object customState) {
        // One custom state per value; adding one for the same value again replaces the previous
        // one.
        m_customStateMap.put(value, customState);
        return this;
    }

    /**
     * Returns hash map with custom states.
     *
     * @return custom states as HashMap
     */
    public HashMap<Boolean, Object> getCustomState() {
        return m_customStateMap;
    }

    @Override
    public Object getState(boolean committed) {
        Boolean preferenceValue;
        // Only an uncommitted query in buffering mode sees the buffered value; it falls back to
        // the current value when nothing is buffered.
        if (!committed && getBufferingMode()) {
            preferenceValue = getBufferedValue();
        } else {
            preferenceValue = null;
        }
        if (preferenceValue == null) {
            preferenceValue = getValue();
        }
        Object customState = getCustomState().get(preferenceValue);
        return customState != null ? customState : preferenceValue;
    }

    /**
     * Returns whether value logic is reversed (false presented as true etc.) or not.
     *
     * @return logic is reversed
     */
    public boolean isReversedLogic() {
        return m_reversedLogic;
    }

    /**
     * Set whether the value logic is reversed (false presented as true etc.) or not.
     *
     * @param reversedLogic flag indicating logic reverse, true if reversed.
     * @return current object (self) to allow chaining of the calls
     */
    public BooleanPreferenceBase setReversedLogic(boolean reversedLogic) {
        m_reversedLogic = reversedLogic;
        return this;
    }

    /** Returns preference value, inverted if logic is reversed. */
    @Override
    public Boolean getValue() {
        if (isReversedLogic()) {
            // Example: a stored false reads as true when logic is reversed.
            return !super.getValue();
        } else {
            return super.getValue();
        }
    }

    /** Stores preference value in the persistent value if requirements are met. */
    @Override
    public void onSet(Boolean newValue) {
        // Mirrors getValue: setting true with reversed logic persists false, which getValue reads
        // back as true.
        if (isReversedLogic()) {
            newValue = !newValue;
        }

        super.onSet(newValue);
        PreferenceRequirementsListener requirementsListener = getRequirementsListener();
        // With no requirements listener the value is always stored; if requirements fail, nothing
        // is persisted and the current value stays.
        if (requirementsListener == null || requirementsListener.checkRequirements()) {
            getPersistentValue().setAsync(newValue);
            // Stores the persisted (possibly inverted) value, because getValue inverts again on
            // read.
            setValue(newValue);
        }
    }
}
