/*
 * Callback for a preference's new value and for changes to its configuration.
 */
package com.here.components.preferences.data;

public interface PreferenceChangeListener<E> {
    void onPreferenceValueChanged(E value);

    void onPreferenceConfigChanged();
}
