/*
 * Builds the Global settings group in flat mode. It holds units, storage, browsing-data clearing,
 * GDPR data deletion and traffic items, and adds a map update entry only when the map update
 * feature switch is on.
 */
package com.here.app.menu.preferences.global;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.app.maploader.MapUpdateFeatureSwitch;
import com.here.app.maps.R;
import com.here.app.menu.preferences.utils.CommonPreferencesUtils;
import com.here.components.preferences.data.PreferenceGroup;

/*
 * Group of preferences applied globally.
 */
public class GlobalPreferencesGroupItem extends PreferenceGroup {

    public GlobalPreferencesGroupItem(@NonNull final Context context) {
        super("com.here.intent.preferences.category.GLOBAL");

        setGroupHeader(R.string.app_preferences_category_global)
                .setTitle(R.string.app_preferences_category_global);
        setIcon(R.drawable.settings_global);
        setFlatMode(true);
        addPreference(new UnitsPreferenceItem());
        addPreference(new StoragePreferenceItem());
        addPreference(new BrowsingDataPreferenceItem());
        addPreference(new GdprDeleteDataPreferenceItem());
        // The traffic entry comes from a shared utility and needs the context, unlike the items
        // above, which are created without arguments.
        addPreference(CommonPreferencesUtils.getTrafficPreferenceEntryItem(context));
        // The switch is checked only once, when the group is built. If it changes later, the map
        // update entry appears only after the group is constructed again.
        if (MapUpdateFeatureSwitch.isMapUpdateEnabled()) {
            addPreference(new MapPreferenceUpdateItem(context));
        }
    }
}
