/*
 * Builds the Venues developer-options subgroup with two boolean toggles. One keeps the continuous
 * venues first-time-use, and the other switches venue services to the staging environment.
 */
package com.here.app.menu.preferences.global;

import com.here.app.maps.R;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.experience.VenuesPersistentValueGroup;
import com.here.mapcanvas.MapPersistentValueGroup;

/**
 * Developer Options subgroup. Control Venues development purposes.
 */
public class DevOpsVenuesPreferencesItem extends PreferenceGroup {
    public DevOpsVenuesPreferencesItem() {
        super("com.here.intent.preferences.category.DEVELOPER_OPTIONS_VENUES");

        // Bound to VenuesPersistentValueGroup, the persisted group of the venues component.
        BooleanPreference enableForcedKeepContinuousEnvironmentFtu =
                new BooleanPreference(VenuesPersistentValueGroup.getInstance().DevOptionKeepContinuousVenuesFtu)
                .setTitle(R.string.developer_option_keep_continuous_venues_ftu);
        // Bound to MapPersistentValueGroup rather than the venues group, so this flag is stored
        // with the map canvas settings even though it concerns venues.
        BooleanPreference useStagingEnvironmentForVenuesServices =
                new BooleanPreference(MapPersistentValueGroup.getInstance().DevOptionUseStagingEnvForVenues)
                        .setTitle(R.string.developer_option_use_staging_env_for_venues);

        // The header, title and icon follow the same pattern as the other developer subgroups.
        setGroupHeader(R.string.developer_options_venues);
        setTitle(R.string.developer_options_venues);
        setIcon(R.drawable.settings_global);
        addPreference(enableForcedKeepContinuousEnvironmentFtu);
        addPreference(useStagingEnvironmentForVenuesServices);
    }
}
