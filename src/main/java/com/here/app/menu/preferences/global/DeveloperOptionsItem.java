package com.here.app.menu.preferences.global;

import android.content.Context;

import com.here.app.maps.R;
import com.here.components.preferences.data.PreferenceGroup;

/**
 * Group of preferences for variety of developer constants and options.
 * Preferences are intended for developer purposes only,
 * and make little sense for regular users.
 */
public class DeveloperOptionsItem extends PreferenceGroup {

    /**
     * The context is passed only to the general subgroup. The others are built without one.
     */
    public DeveloperOptionsItem(final Context context) {
        super("com.here.intent.preferences.category.DEVELOPER_OPTIONS");
        setGroupHeader(R.string.developer_options).setTitle(R.string.developer_options);
        setIcon(R.drawable.settings_global);
        // Add sub-groups
        addPreference(new DevOpsGeneralPreferencesItem(context).setFlatMode(true));
        // Each subgroup, including the general one above, is put in flat mode before it is added.
        addPreference(new DevOpsCollectionsPreferencesItem().setFlatMode(true));
        addPreference(new DevOpsMapCanvasPreferencesItem().setFlatMode(true));
        addPreference(new DevOpsVenuesPreferencesItem().setFlatMode(true));
        addPreference(new DevOpsGuidancePreferencesItem().setFlatMode(true));
    }
}
