/*
 * Preference row titled for the map version option; its state text shows the stored DevMapVersion,
 * and its action opens the picker screen.
 */
package com.here.app.menu.preferences.dev

import com.here.app.maps.R
import com.here.components.core.GeneralPersistentValueGroup
import com.here.components.preferences.data.PersistentActionPreference

class MapVersionPreference : PersistentActionPreference() {
    init {
        setTitle(R.string.developer_option_map_version)
        action = MapVersionPreferenceAction
    }

    /**
     * A null stored value shows as empty text.
     */
    override fun getState(selected: Boolean): String = GeneralPersistentValueGroup.getInstance().DevMapVersion.get() ?: ""
}
