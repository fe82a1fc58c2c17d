/*
 * Lists the states a shared link can land in, each carrying an identifier plus an intent action
 * and category string; the only state has identifier map.
 */
package com.here.experience.share;

import androidx.annotation.NonNull;

public enum LandingState {

    MAP_WITH_OVERLAY("map", "com.here.intent.action.MAPS", "com.here.intent.category.MAPS");

    @NonNull
    public final String m_identifier;
    @NonNull
    public final String m_action;
    @NonNull
    public final String m_category;

    LandingState(@NonNull String identifier, @NonNull String action,
                        @NonNull String category) {
        m_identifier = identifier;
        m_action = action;
        m_category = category;
    }

    @NonNull
    public String getAction() {
        return m_action;
    }

    @NonNull
    public String getCategory() {
        return m_category;
    }

    @NonNull
    public String getIdentifier() {
        return m_identifier;
    }
}
