package com.here.components.preferences.data;

/**
 * When present, a false result stops EnumPreference from persisting a new value.
 */
public interface PreferenceRequirementsListener {
    /**
     * Check if requirements are fulfilled
     *
     * @return true if preference requirements are met
     */
    boolean checkRequirements();
}
