/*
 * Builds the map canvas developer-options subgroup from four boolean toggles bound to
 * MapPersistentValueGroup flags. They cover showing map properties, visualizing the map viewport,
 * MOS rendering statistics and map animation. Each toggle is created and titled first; then the
 * group header, title and icon are set and the toggles are added.
 */
package com.here.app.menu.preferences.global;

import com.here.app.maps.R;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.mapcanvas.MapPersistentValueGroup;

/**
 * Developer Options subgroup. Control various map canvas behavior.
 */
public class DevOpsMapCanvasPreferencesItem extends PreferenceGroup {
    public DevOpsMapCanvasPreferencesItem() {
        super("com.here.intent.preferences.category.DEVELOPER_OPTIONS_MAPCANVAS");

        // All four values come from the MapPersistentValueGroup singleton, so these flags are
        // stored with the map canvas settings rather than in the app's general group.
        BooleanPreference mapProperties = new BooleanPreference(
                        MapPersistentValueGroup.getInstance().DevOptionShowMapProperties)
                .setTitle(R.string.developer_option_show_map_properties);

        BooleanPreference visualizeViewport = new BooleanPreference(
                        MapPersistentValueGroup.getInstance().DevOptionVisualizeMapViewport)
                .setTitle(R.string.developer_option_visualize_map_viewport);

        BooleanPreference enableMosStatistic = new BooleanPreference(
                        MapPersistentValueGroup.getInstance().DevOptionMOSRenderingStatistic)
                .setTitle(R.string.developer_option_enable_mos_rendering_statistic);

        BooleanPreference enableMapAnimation = new BooleanPreference(
                        MapPersistentValueGroup.getInstance().DevOptionEnableMapAnimation)
                .setTitle(R.string.developer_option_enable_map_animation);
        // The header and the title share one string, and the icon matches the other developer
        // subgroups.
        setGroupHeader(R.string.developer_options_mapcanvas);
        setTitle(R.string.developer_options_mapcanvas);
        setIcon(R.drawable.settings_global);
        // The toggles are added in the same order they are declared above.
        addPreference(mapProperties);
        addPreference(visualizeViewport);
        addPreference(enableMosStatistic);
        addPreference(enableMapAnimation);
    }
}
