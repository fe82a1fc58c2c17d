package com.here.app.states.venues;

import androidx.annotation.NonNull;

import com.here.experience.venues.VenueIntent;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;

/**
 * Intent for starting {@link VenueDirectoryState}.
 */
public class VenueDirectoryStateIntent extends VenueIntent {

    /**
     * Constructor for creating {@link VenueDirectoryStateIntent}.
     *
     * @param venuePlaceLink the venue to show
     */
    public VenueDirectoryStateIntent(@NonNull VenuePlaceLink venuePlaceLink) {
        super(venuePlaceLink);
        // The target class and the TARGET_STATE extra both name VenueDirectoryState, so either
        // route of matching resolves to the same state.
        this.targetStateClass = VenueDirectoryState.class;
        putExtra(
                "com.here.intent.extra.TARGET_STATE",
                VenueDirectoryState.class.getName());
    }
}
