/*
 * Supplies the PreferencesManager a caller works with; implementations never return null.
 */
package com.here.components.preferences.widget;

import androidx.annotation.NonNull;

import com.here.components.preferences.data.PreferencesManager;

public interface PreferencesManagerProvider {
    @NonNull
    PreferencesManager getSettingsManager();
}
