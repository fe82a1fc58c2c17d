/*
 * Records a viewed place in the recents list under the place-detail context, fetching the recents
 * manager singleton each time it is needed.
 */
package com.here.placedetails.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.utils.Preconditions;

/**
 * A collection of utility methods helpful in showing PlaceDetails View.
 */
public class PlaceDetailsUtils {
    /**
     * A null link is ignored instead of reaching the recents manager.
     */
    public void addPlaceToRecents(@Nullable LocationPlaceLink placeLink) {
        if (placeLink == null) {
            return;
        }

        getRecentsManager().addPlace(placeLink, RecentsContext.PLACE_DETAIL);
    }

    @NonNull
    public RecentsManager getRecentsManager() {
        return Preconditions.checkNotNull(RecentsManager.instance());
    }
}
