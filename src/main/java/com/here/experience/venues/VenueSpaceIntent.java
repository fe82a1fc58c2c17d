/*
 * Builds and reads the state intent for the venue space details screen. The space goes into a
 * one-item search result set and its parent venue into an extra. The result set setter is
 * overridden to reject any link that is not a venue space, so sets that pass through it back the
 * cast in the getter. Extra keys and actions are prefixed with the class name.
 */
package com.here.experience.venues;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.StateIntent;
import com.here.utils.Preconditions;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;
import com.here.mapcanvas.states.PlaceDetailsIntent;

/**
 * An intent for screens that show venue space details.
 */

public class VenueSpaceIntent extends PlaceDetailsIntent {
    public static final String CLASS_NAME = VenueSpaceIntent.class.getName();

    public static final String POP_TWO_STATES_ACTION =
            CLASS_NAME + ".POP_TWO_STATES";

    public static final String VENUE_PLACE_LINK_EXTRA =
            CLASS_NAME + ".VENUE_PLACE_LINK";

    /**
     * Creates an intent for the given venue space.
     *
     * @param spacePlaceLink The venue space link for the intent.
     */
    public VenueSpaceIntent(@NonNull VenuePlaceLink venuePlaceLink,
                            @NonNull VenueSpacePlaceLink spacePlaceLink) {
        // The action is set first, then the space goes through the overridden setter, so it is
        // type-checked on the way in. The parent venue travels separately as an extra.
        setAction("com.here.intent.action.VENUE_SPACE");

        // Put the space in a SearchResultSet
        setResultSet(new SearchResultSet(spacePlaceLink));
        putExtra(VENUE_PLACE_LINK_EXTRA, venuePlaceLink);
    }

    /**
     * Checks every link before handing the set to the parent class. A bad entry fails with a
     * message naming its index and text. An empty set passes with no checks.
     */
    @Override
    public void setResultSet(@NonNull SearchResultSet searchResultSet) {
        for (int idx = 0; idx < searchResultSet.size(); idx++) {
            LocationPlaceLink locationPlaceLink = searchResultSet.getLink(idx);
            Preconditions.checkNotNull(locationPlaceLink);
            String linkStr = locationPlaceLink.toString();
            Preconditions.checkArgument(locationPlaceLink instanceof VenueSpacePlaceLink,
                    "item %d in SearchResultSet is not of type VenueSpacePlaceLink: %s",
                    new Object[]{idx, linkStr});
        }
        super.setResultSet(searchResultSet);
    }

    /**
     * A wrapped intent gets the venue space action here, whatever action it carried before.
     */
    public VenueSpaceIntent(@NonNull StateIntent intent) {
        super(intent);
        setAction("com.here.intent.action.VENUE_SPACE");
    }

    @NonNull
    public VenueSpacePlaceLink getVenueSpacePlaceLink() {
        // Only the first link is read. A null link or a link of another type fails the instanceof
        // test and ends in the IllegalStateException.
        LocationPlaceLink placeLink = getResultSet().getLink(0);
        if (placeLink instanceof VenueSpacePlaceLink) {
            return (VenueSpacePlaceLink) placeLink;
        }
        throw new IllegalStateException("space was of wrong type!");
    }
}
