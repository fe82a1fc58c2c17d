/*
 * Callbacks for a change to a preference object or to its configuration; the argument may be null.
 */
package com.here.components.preferences.data;

import androidx.annotation.Nullable;

public interface PreferenceObjectListener {
    void onPreferenceObjectChanged(@Nullable BasePreference<?, ?> persistentValue);

    void onPreferenceObjectConfigChanged(@Nullable BasePreference<?, ?> persistentValue);
}
