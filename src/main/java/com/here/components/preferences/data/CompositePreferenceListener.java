/*
 * Callbacks from CompositePreference for a recomputed state and for forwarded value or
 * configuration changes of its preferences.
 */
package com.here.components.preferences.data;

import androidx.annotation.Nullable;

public interface CompositePreferenceListener {
    void onCPStateChanged(@Nullable Object state);

    void onCPStatePreferenceObjectChanged(@Nullable BasePreference<?, ?> source);

    void onCPStatePreferenceConfigChanged(@Nullable BasePreference<?, ?> source);
}
