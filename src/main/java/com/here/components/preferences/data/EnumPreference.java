/*
 * Binds an enum value held in persistent storage to a preference, with a table of UI labels for
 * each enum constant. A change made through onSet first gives the value to the configurable and
 * then goes to storage. Changes from outside come back through onPreferenceValueChanged. That
 * method re-reads the stored value, refreshes the local copy, and then notifies the configurable,
 * the listener and the notifier, in that order. startListeningOnPreference and
 * stopListeningOnPreference add and remove this object as a listener on the persistent value.
 */
package com.here.components.preferences.data;

import com.here.components.preferences.EnumPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;

import java.util.LinkedHashMap;

public class EnumPreference<E extends Enum<E>, P> extends BasePreference<E, EnumPersistentValue<E>>
        implements PersistentValueChangeListener<String>, EnumChoicePreference {

    /**
     * Choices are handed out in the order of the addConfigItem calls. Adding the same constant
     * again replaces its UI data but keeps its first position.
     */
    public final LinkedHashMap<E, PreferenceUIData> m_config = new LinkedHashMap<>();

    public EnumPreference(EnumPersistentValue<E> value) {
        super(value);
        setValue(value.get());
    }

    public EnumPreference<E, P> addConfigItem(final E enumValue, int label) {
        // A negative label skips the entry, so the constant is left out of the choices; a label of
        // 0 is still stored.
        if (label > -1) {
            m_config.put(enumValue, new PreferenceUIData(label));
        }
        return this;
    }

    public EnumPreference<E, P> addConfigItem(final E enumValue, int label, int desc) {
        if (label > -1) {
            // The description goes into the subtitle slot, and the icon is set to 0.
            m_config.put(enumValue, new PreferenceUIData(label, desc, 0));
        }
        return this;
    }

    @Override
    public LinkedHashMap<E, PreferenceUIData> getChoices() {
        return m_config;
    }

    @Override
    public E getValue() {
        return getPersistentValue().get();
    }

    @Override
    public int choicesCount() {
        final LinkedHashMap<E, PreferenceUIData> items = getChoices();
        // If getChoices returns null, the count is 0.
        return items != null ? items.size() : 0;
    }

    /**
     * Change listeners pass the storage key, not the value, so the value is re-read by key. The
     * configurable gets the re-read value.
     */
    @Override
    public void onPreferenceValueChanged(final String key) {
        final E value = getPersistentValue().get();
        setValue(value);
        final Configurable configurable = getConfigurable();
        if (configurable != null) {
            configurable.onValueSet(value);
        }
        if (isNotifyingNeeded(value) && getListener() != null) {
            getListener().onPreferenceValueChanged(value);
        }
        if (getNotifier() != null) {
            getNotifier().onDataChanged();
        }
    }

    @Override
    public Object getState(boolean valueAutoSave) {
        final LinkedHashMap<E, PreferenceUIData> choices = getChoices();
        // This returns null when the stored constant has no entry, for example when it was added
        // with a negative label; the valueAutoSave flag is not read.
        final PreferenceUIData uiData = choices.get(getPersistentValue().get());
        return uiData != null ? getContext().getString(uiData.getTitle()) : null;
    }

    /**
     * The value is persisted only when there is no requirements listener or its check passes. The
     * local value takes the pending value only when it is persisted.
     */
    @Override
    public void onSet(E value) {
        m_pending = value;
        final Configurable<E> configurable = (Configurable<E>) getConfigurable();
        if (configurable != null) {
            configurable.onAboutToSetValue(m_pending, getContext());
        }
        if (getRequirementsListener() == null || getRequirementsListener().checkRequirements()) {
            getPersistentValue().setAsync(m_pending);
            setValue(m_pending);
        }
    }

    @Override
    public void startListeningOnPreference() {
        getPersistentValue().addListener(this);
        // The value may have changed while no listener was registered, so the local copy is synced
        // right after subscribing.
        setValue(getPersistentValue().get());
    }

    @Override
    public void stopListeningOnPreference() {
        getPersistentValue().removeListener(this);
    }
}
