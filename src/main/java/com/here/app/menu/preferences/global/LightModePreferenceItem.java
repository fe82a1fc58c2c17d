/*
 * Settings entry for picking the drive map light mode: AUTO, DAY or NIGHT. The choice is stored in
 * the DriveLightMode value of GuidancePersistentValueGroup.
 */
package com.here.app.menu.preferences.global;

import com.here.app.maps.R;
import com.here.components.preferences.data.EnumPreference;
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.mapcanvas.VisualMapLightMode;

/**
 * Light mode configuration item. Allows to configure value for {@link GuidancePersistentValueGroup}.
 */
public class LightModePreferenceItem extends PreferenceEntryBase {
    /**
     * The enum picker is nested inside this entry, so this class only sets the entry's header,
     * title and mode and adds the picker.
     */
    public LightModePreferenceItem() {
        EnumPreference<VisualMapLightMode, ?> visualMapColorMode = new EnumPreference<>(
                GuidancePersistentValueGroup.getInstance().DriveLightMode);
        // Each addConfigItem pairs one enum constant with its label string, and any constant not
        // added here is not offered in the picker.
        visualMapColorMode.addConfigItem(VisualMapLightMode.AUTO,
                R.string.app_appsettings_mapcolors_auto)
                .addConfigItem(VisualMapLightMode.DAY,
                        R.string.app_appsettings_mapcolors_day)
                .addConfigItem(VisualMapLightMode.NIGHT,
                        R.string.app_appsettings_mapcolors_night);

        setGroupHeader(R.string.app_appsettings_mapcolors);
        setTitle(R.string.app_appsettings_drive_map_colors);
        // Confirmation mode is turned off, the same way as the developer-option pickers that are
        // built like this.
        setConfirmationMode(false);
        addPreference(visualMapColorMode);
    }
}
