/*
 * Accepts any place into recents unless it is an ItemLocationPlaceLink or a subclass of it.
 */
package com.here.components.maplings;

import com.here.components.data.ItemLocationPlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.recents.RecentsManager;

/**
 * A recent filter which rejects any Maplings item.
 */
public class ExcludeMaplingsFilter implements RecentsManager.RecentPlaceFilter {

    @Override
    public boolean canAddToRecents(LocationPlaceLink item) {
        return !(item instanceof ItemLocationPlaceLink);
    }
}
