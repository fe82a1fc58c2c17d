/*
 * Builds a storage settings entry holding a single media-info preference bound to the user disk
 * path value, with confirmation mode off.
 */
package com.here.app.menu.preferences.global;

import com.here.app.maps.R;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.components.preferences.widget.MediaInfoPreference;

import java.util.LinkedList;

/**
 * Preference item for storage settings in the preference menu.
 */
public class StoragePreferenceItem extends PreferenceEntryBase {

    public StoragePreferenceItem() {
        final MediaInfoPreference mediaInfoPreference =
                new MediaInfoPreference(PackageLoaderPersistentValueGroup.getInstance().UserDiskPathPreference);
        // The entry receives its items as a one-element list rather than through repeated single
        // adds.
        final LinkedList<BaseUIPreferenceItem> preferences = new LinkedList<>();
        preferences.add(mediaInfoPreference);

        setConfirmationMode(false);
        setTitle(R.string.app_appsettings_storage)
                .setPreferences(preferences);
    }
}
