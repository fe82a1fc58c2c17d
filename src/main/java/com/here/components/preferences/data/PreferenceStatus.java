/*
 * The three states a PreferenceEnabler reports: hidden, disabled or enabled.
 */
package com.here.components.preferences.data;

public enum PreferenceStatus {
    HIDDEN,
    DISABLED,
    ENABLED
}
