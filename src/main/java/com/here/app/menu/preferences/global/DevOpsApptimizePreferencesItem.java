/*
 * Defines the developer-options group for the A/B testing settings: a switch, a device name and a
 * forced variant number, each wrapping a field of the shared GeneralPersistentValueGroup
 * singleton.
 */
package com.here.app.menu.preferences.global;

import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.LongPreference;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.StringPreference;

/**
 * Developer options group for the Apptimize settings.
 */
class DevOpsApptimizePreferencesItem extends PreferenceGroup {
    public DevOpsApptimizePreferencesItem() {
        // Category string that identifies this group among the preference groups.
        super("com.here.intent.preferences.category.DEVELOPER_OPTIONS_APPTIMIZE");
        setGroupHeader(R.string.developer_options_apptimize);
        setTitle(R.string.developer_options_apptimize);
        setIcon(R.drawable.settings_global);
        addPreference(new BooleanPreference(GeneralPersistentValueGroup.getInstance().ApptimizeEnabled)
                .setTitle(R.string.developer_option_apptimize_enabled));
        addPreference(new StringPreference(GeneralPersistentValueGroup.getInstance().DevOptionApptimizeDeviceName)
                .setTitle(R.string.developer_option_apptimize_devicename));
        // Numeric field with an extra description line under its title, unlike the two entries
        // above.
        addPreference(new LongPreference(GeneralPersistentValueGroup.getInstance().DevOptionApptimizeForcedVariant)
                .setTitle(R.string.developer_option_apptimize_forced_variant_id)
                .setDescription(R.string.developer_option_apptimize_forced_variant_id_description));
    }
}
