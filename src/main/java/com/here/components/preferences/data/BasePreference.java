package com.here.components.preferences.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import java.io.Serializable;

/**
 * Class representing basic preference behavior.
 *
 * Objects of this type cooperate with preference views and help
 * to notify listeners about all preference changes.
 *
 * This preference type can and should be extended or used
 * in form of it's subclasses for supporting of
 * specific type of data or behavior (int or boolean etc.).
 *
 * @param <P> Type of underlying persistent preference object.
 * @param <E> Type of basic serializable element used in preference object,
 *            view, and value information exchanging.
 */
public abstract class BasePreference<E extends Serializable, P>
        extends BaseUIPreferenceItem implements PreferenceChangeRequest<E> {

    public PreferenceChangeListener<E> m_listener;
    public P m_persistentValue;
    public E m_value;
    public E m_bufferedValue;
    public boolean m_bufferingMode = false;
    /**
     * -1 marks the hash code as not yet computed; it is filled in from the persistent object on
     * the first hashCode call.
     */
    public int m_hashCode = -1;
    /**
     * Compared with incoming values by isNotifyingNeeded, which clears it after every check.
     */
    public E m_pending;

    public BasePreference(@NonNull P persistence) {
        this(persistence, null, 0, null, null);
    }

    public BasePreference(@NonNull P persistence,
                             PreferenceEnabler enabler,
                             int priority, Configurable<E> configurable,
                             PreferenceRequirementsListener listener) {
        super(enabler, priority, configurable, listener);
        // The persistent object is the identity of this preference: equals and hashCode are based
        // on it alone.
        setPreference(Preconditions.checkNotNull(persistence));
    }

    public E getValue() {
        return m_value;
    }

    public E getBufferedValue() {
        return m_bufferedValue;
    }

    public boolean getBufferingMode() {
        return m_bufferingMode;
    }

    public void setValue(E value) {
        m_value = value;
    }

    public void setBufferedValue(@Nullable E bufferedValue) {
        m_bufferedValue = bufferedValue;
    }

    /**
     * Leaving buffering mode drops any buffered value. Entering it, or staying in it, keeps the
     * buffer.
     */
    public void changeBufferingMode(boolean enable) {
        if (m_bufferingMode && !enable) {
            setBufferedValue(null);
        }
        m_bufferingMode = enable;
    }

    /**
     * A null on either side never matches, so with no pending value the answer is always false.
     */
    public boolean equalsPendingValue(E value) {
        return m_pending != null
                && value != null
                && m_pending.equals(value);
    }

    /**
     * Two preferences wrapping equal persistent objects are equal, whatever their current value,
     * buffer or listener.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof BasePreference) {
            BasePreference otherPreference = (BasePreference)other;
            return otherPreference.getPersistentValue().equals(getPersistentValue());
        }
        return false;
    }

    /**
     * Consumes the pending value: it is cleared even on a mismatch, so a match is reported at most
     * once.
     */
    public boolean isNotifyingNeeded(E newValue) {
        boolean result = equalsPendingValue(newValue);

        m_pending = null;
        return result;
    }

    public int hashCode() {
        if (m_hashCode == -1) {
            m_hashCode = getPersistentValue().hashCode();
        }
        return m_hashCode;
    }

    /**
     * Sets given listener.
     *
     * Starts listening on the underlying preference when a listener is set
     * and stops listening when it is unset.
     *
     * @param listener listener to set, or null to unset
     */
    public void setListener(PreferenceChangeListener<E> listener) {
        // The field is stored first, so the start and stop hooks already see the new listener
        // through getListener.
        m_listener = listener;
        if (listener == null) {
            stopListeningOnPreference();
        } else {
            startListeningOnPreference();
        }
    }

    /**
     * Sets new preference.
     *
     * @param preference
     */
    public void setPreference(@NonNull P preference) {
        m_persistentValue = Preconditions.checkNotNull(preference);
    }

    /**
     * Returns currently set preference.
     *
     * @return preference
     */
    public P getPersistentValue() {
        return m_persistentValue;
    }

    /**
     * Returns currently set preference change listener.
     *
     * @return preference listener
     */
    public PreferenceChangeListener<E> getListener() {
        return m_listener;
    }

    /**
     *
     * Any inheritor must start listening on any unlistened external change to mirror
     * them if possible (if preference value is in changeable memory not only from this application).
     *
     */
    public abstract void startListeningOnPreference();

    @Override
    public void stopListening() {
        super.stopListening();
        // Clearing the listener also stops listening on the persistent preference.
        setListener(null);
    }

    /**
     *
     * Any inheritor must stop listening on any items that can cause change of value
     * by external events. Note, that data properties may be still changed by
     * external events.
     *
     */
    public abstract void stopListeningOnPreference();

    @Override
    public void requestChangeValue(E value) {
        // In buffering mode the value is only held until postBufferedValue; otherwise onSet
        // applies it now. The notifier is told in both cases.
        if (getBufferingMode()) {
            setBufferedValue(value);
        } else {
            onSet(value);
        }
        if (getNotifier() != null) {
            getNotifier().onDataChanged();
        }
    }

    /**
     * Applies given value to the preference.
     */
    public abstract void onSet(E value);

    /**
     * Sets given object as preference object listener.
     *
     * This setter wraps objectListener into a preference change listener
     * forwarding value and configuration changes.
     *
     * @param objectListener object listener itself
     */
    public void setObjectListener(final PreferenceObjectListener objectListener) {
        // Null detaches the current listener and stops listening on the preference.
        if (objectListener == null) {
            setListener(null);
        } else {
            // Each call installs a new wrapper that replaces any earlier listener.
            setListener(new PreferenceChangeListener<E>() {
                @Override
                public void onPreferenceValueChanged(E newValue) {
                    objectListener.onPreferenceObjectChanged(BasePreference.this);
                }

                @Override
                public void onPreferenceConfigChanged() {
                    objectListener.onPreferenceObjectConfigChanged(BasePreference.this);
                }
            });
        }
    }

    /**
     * Immediately applies the buffered value, clears the buffer
     * and leaves buffering mode.
     */
    public void postBufferedValue() {
        // The value is applied before the buffer is cleared and buffering mode is left.
        onSet(getBufferedValue());
        setBufferedValue(null);
        changeBufferingMode(false);
    }
}
