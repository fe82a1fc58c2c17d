package com.here.components.preferences.data;

import com.here.components.preferences.PersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;

import java.io.Serializable;

/**
 * This class can keep one type of value e.g. String, Boolean, Integer, etc.,
 * It is bound to {@link com.here.preferences.PersistentValue}.
 * <p/>
 * Useful for simple values with no limits or extras, just holding value, if this is too
 * simple use {@link com.here.components.preferences.data.EnumChoicePreference} or
 * {@link SingleChoicePreference}
 * <p/>
 *
 * @param <E> data type as  {@link java.io.Serializable} e.g. String, Boolean, Integer.
 * @param <P> {@link com.here.preferences.PersistentValue} - binds object to data source
 */

public abstract class Preference<E extends Serializable,
        P extends PersistentValue<E>> extends BasePreference<E, P>
        implements PersistentValueChangeListener<E> {

    /**
     * Both constructors seed the local copy from the persistent value.
     */
    public Preference(P persistentValue, PreferenceEnabler preferenceEnabler, int flags,
                      Configurable<E> configurable,
                      PreferenceRequirementsListener preferenceRequirementsListener) {
        super(persistentValue, preferenceEnabler, flags, configurable,
                preferenceRequirementsListener);
        setValue(persistentValue.getValue()); //update local copy of persistent's value
    }

    public Preference(P persistentValue) {
        super(persistentValue);
        setValue(persistentValue.getValue());
    }

    /**
     * Reads storage directly, not the local copy kept by setValue.
     */
    @Override
    public E getValue() {
        return getPersistentValue().getValue();
    }

    /**
     * Order: local copy, then the configurable, then the listener only if notifying is needed,
     * then the notifier always.
     */
    @Override
    public void onPreferenceValueChanged(final E newValue) {
        setValue(newValue); //update local copy of this
        final Configurable<E> configurable = (Configurable<E>) getConfigurable();
        if (configurable != null) {
            configurable.onValueSet(newValue);
        }
        if (isNotifyingNeeded(newValue) && getListener() != null) {
            getListener().onPreferenceValueChanged(newValue);
        }
        if (getNotifier() != null) {
            getNotifier().onDataChanged();
        }
    }

    /**
     * Only records the pending value and shows it to the configurable. Subclasses that persist
     * must do so themselves, as LongPreference does.
     */
    @Override
    public void onSet(E value) {
        m_pending = value;
        final Configurable<E> configurable = (Configurable<E>) getConfigurable();
        if (configurable != null) {
            configurable.onAboutToSetValue(m_pending, getContext());
        }
    }

    /**
     * Re-reads after registering, so the local copy matches storage from the moment listening
     * starts.
     */
    @Override
    public void startListeningOnPreference() {
        getPersistentValue().addListener(this);
        setValue(getPersistentValue().getValue()); //update local copy of persistent's value
    }

    @Override
    public void stopListeningOnPreference() {
        getPersistentValue().removeListener(this);
    }

    /**
     * Gives only the class name, not the value.
     */
    @Override
    public String toString() {
        return getClass().getName();
    }
}
