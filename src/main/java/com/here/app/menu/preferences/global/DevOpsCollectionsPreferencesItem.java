/*
 * Builds the Collections developer-options subgroup. It holds one boolean toggle bound to a
 * persisted general setting that controls whether a favorite record is deleted when it is removed
 * from its last collection.
 */
package com.here.app.menu.preferences.global;

import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.PreferenceGroup;

/**
 * Developer Options subgroup. Control various Collections behavior.
 */
public class DevOpsCollectionsPreferencesItem extends PreferenceGroup {
    public DevOpsCollectionsPreferencesItem() {
        super("com.here.intent.preferences.category.DEVELOPER_OPTIONS_COLLECTIONS");

        // The toggle wraps the persistent value held by the GeneralPersistentValueGroup singleton.
        // setTitle returns the BooleanPreference, so the call can be chained.
        BooleanPreference deleteFavoriteRecordAfterRemovingLastCollection = new BooleanPreference(
                        GeneralPersistentValueGroup.getInstance().DevOptionDeleteFavoriteRecordOnRemoveFromLastCollection)
                .setTitle(R.string.developer_option_delete_on_remove_from_last_collection);

        // The header and the title use the same string resource, and the icon is the one the other
        // developer subgroups use.
        setGroupHeader(R.string.developer_options_collections);
        setTitle(R.string.developer_options_collections);
        setIcon(R.drawable.settings_global);
        addPreference(deleteFavoriteRecordAfterRemovingLastCollection);
    }
}
