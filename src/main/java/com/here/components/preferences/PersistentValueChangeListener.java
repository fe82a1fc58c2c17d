package com.here.components.preferences;

/**
 * Listener to get notifications of preference value changes.
 *
 * @see PersistentValue#addListener(PersistentValueChangeListener)
 * @param <E> Value type.
 */
public interface PersistentValueChangeListener<E> {
    /**
     * Gets called when the value of the corresponding preference was changed
     * @param persistedValue new saved value
     */
    void onPreferenceValueChanged(E persistedValue);
}
