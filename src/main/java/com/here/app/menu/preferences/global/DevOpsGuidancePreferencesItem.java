/*
 * Builds the Guidance developer-options subgroup with three boolean toggles. Two are bound to
 * NavigationLicenseDevOps values about country restriction checks, and the third is bound to a
 * general persisted flag for dynamic traffic avoidance mode.
 */
package com.here.app.menu.preferences.global;

import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.navigation.NavigationLicenseDevOps;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.PreferenceGroup;

/**
 * Developer Options subgroup. Control various Guidance behavior.
 */
public class DevOpsGuidancePreferencesItem extends PreferenceGroup {
    public DevOpsGuidancePreferencesItem() {
        super("com.here.intent.preferences.category.DEVELOPER_OPTIONS_GUIDANCE");

        // setGroupHeader returns the group, so the header and the title are chained here and use
        // the same string.
        setGroupHeader(R.string.developer_options_guidance)
                .setTitle(R.string.developer_options_guidance);
        setIcon(R.drawable.settings_global);
        // The first two toggles read their values from the NavigationLicenseDevOps singleton, not
        // from GeneralPersistentValueGroup, so their state is stored with that navigation
        // component.
        addPreference(new BooleanPreference(NavigationLicenseDevOps
                .getInstance().CountryRestrictionCheckDelayed)
                .setTitle(R.string.developer_option_guidance_country_restriction_check_delayed));
        addPreference(new BooleanPreference(NavigationLicenseDevOps
                .getInstance().PolandNavigable)
                .setTitle(R.string.developer_option_guidance_country_restriction_poland_navigable));
        // Only this toggle uses GeneralPersistentValueGroup, the same store as the flags in the
        // General subgroup.
        addPreference(new BooleanPreference(GeneralPersistentValueGroup.getInstance().DevOptionEnableDynamicTrafficAvoidanceMode)
            .setTitle(R.string.developer_option_guidance_dynamic_traffic_avoidance_mode));
    }
}
