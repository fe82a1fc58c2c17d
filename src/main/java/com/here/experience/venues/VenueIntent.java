package com.here.experience.venues;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.StateIntent;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.utils.Preconditions;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.states.PlaceDetailsIntent;

/**
 * An intent for screens that show venue details.
 */

public class VenueIntent extends PlaceDetailsIntent {
    public static final String TAPPED_COORDINATE =
            VenueIntent.class.getName() + ".TAPPED_COORDINATE";

    /**
     * Creates an intent for the given venue.
     *
     * @param venuePlaceLink The place link for the intent.
     */
    public VenueIntent(@NonNull VenuePlaceLink venuePlaceLink) {
        setAction("com.here.intent.action.VENUE");

        // Put the venue in a SearchResultSet
        SearchResultSet searchResultSet = new SearchResultSet(venuePlaceLink);
        // The venue is stored as the only entry of the result set, and getVenuePlaceLink reads it
        // back from index 0.
        setResultSet(searchResultSet);
    }

    public VenueIntent(@NonNull StateIntent intent) {
        super(intent);
    }

    /**
     * Returns entry 0 of the result set. It throws if that entry is null, and the cast fails if
     * the entry is not a VenuePlaceLink.
     */
    @NonNull
    public VenuePlaceLink getVenuePlaceLink() {
        LocationPlaceLink placeLink = getResultSet().getLink(0);
        Preconditions.checkNotNull(placeLink);
        return (VenuePlaceLink) placeLink;
    }

    /**
     * The point of the venue that was tapped, read back as a latitude and longitude array.
     */
    public void setTappedCoordinate(@NonNull GeoCoordinate coordinate) {
        putExtra(TAPPED_COORDINATE, GeoCoordinateUtils.toDoubleArray(coordinate));
    }
}
