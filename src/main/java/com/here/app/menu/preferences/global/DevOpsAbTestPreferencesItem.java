/*
 * Builds a developer-options preference group for A/B test settings, containing a single boolean
 * toggle bound to the shared research-analytics flag; the category string, header, title and icon
 * are set before the toggle is added.
 */
package com.here.app.menu.preferences.global;

import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.PreferenceGroup;

/**
 * Developer settings related to A/B tests.
 */
public class DevOpsAbTestPreferencesItem extends PreferenceGroup {

    public DevOpsAbTestPreferencesItem() {
        super("com.here.intent.preferences.category.DEVELOPER_OPTIONS_MAPLOADER");
        setGroupHeader(R.string.developer_options_ab_tests);
        setTitle(R.string.developer_options_ab_tests);
        setIcon(R.drawable.settings_global);

        addPreference(new BooleanPreference(GeneralPersistentValueGroup.getInstance().DevOptionEnableResearchAnalytics)
                .setTitle(R.string.developer_option_enable_research_analytics));
    }
}
