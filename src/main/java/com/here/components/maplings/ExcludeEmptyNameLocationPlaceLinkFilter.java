package com.here.components.maplings;

import android.text.TextUtils;

import com.here.components.data.LocationPlaceLink;
import com.here.components.recents.RecentsManager;

/**
 * A recent Maplings filter which rejects any Maplings that has empty name.
 */
public class ExcludeEmptyNameLocationPlaceLinkFilter implements RecentsManager.RecentPlaceFilter {

    /**
     * Rejects null as well as empty names, so such items never reach recents.
     */
    @Override
    public boolean canAddToRecents(LocationPlaceLink item) {
        return !TextUtils.isEmpty(item.getName());
    }
}
