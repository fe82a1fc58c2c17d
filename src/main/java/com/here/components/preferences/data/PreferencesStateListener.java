/*
 * Receives the state of a preference entry, which may be null, when it changes.
 */
package com.here.components.preferences.data;

import androidx.annotation.Nullable;

public interface PreferencesStateListener {
    void onPreferenceStateChanged(@Nullable Object state);
}
