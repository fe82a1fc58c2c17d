/*
 * Source of a non-null set of preference items to be registered.
 */
package com.here.components.preferences.data;

import androidx.annotation.NonNull;

import java.util.Set;

public interface PreferencesProvider {
    @NonNull
    Set<BaseUIPreferenceItem> getPreferences();
}
