/*
 * Supplies a non-null status for a preference: hidden, disabled or enabled.
 */
package com.here.components.preferences.data;

import androidx.annotation.NonNull;

public interface PreferenceEnabler {
    @NonNull
    PreferenceStatus getStatus();
}
