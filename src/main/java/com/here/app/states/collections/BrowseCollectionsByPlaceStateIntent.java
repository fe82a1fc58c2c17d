/*
 * Intent that starts the browse-collections-by-place state for one place. newInstance stores the
 * place as a parcelable place-link extra. getLocationPlaceLink unpacks that extra on first use and
 * caches the link together with its id and name in fields.
 */
package com.here.app.states.collections;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.states.StateIntent;

/**
 * {@link StateIntent} class to launch HereSimpleCollectionsBrowseByPlaceState for a place.
 */
public class BrowseCollectionsByPlaceStateIntent extends StateIntent {

    /**
     * Prefix for the extra keys, so they cannot clash with other intents' keys.
     */
    public static final String CLASS_NAME = BrowseCollectionsByPlaceStateIntent.class.getName();

    /**
     * A Parcelable extra key for the place's {@link LocationPlaceLink}.
     */
    public static final String EXTRA_LOCATION_PLACE_LINK =
            CLASS_NAME + ".LOCATION_PLACE_LINK";

    public GeoCoordinate coordinate;

    public String placeId;

    public String placeName;

    public LocationPlaceLink placeLink;

    public BrowseCollectionsByPlaceStateIntent() {
        super(HereSimpleCollectionsBrowseByPlaceState.class);
        setAction("com.here.intent.action.SIMPLE_COLLECTIONS_BROWSE_BY_PLACE");
    }

    /**
     * Copies another state intent and forces the browse action, so a generic intent can be read
     * through this type.
     */
    public BrowseCollectionsByPlaceStateIntent(StateIntent stateIntent) {
        super(stateIntent);
        setAction("com.here.intent.action.SIMPLE_COLLECTIONS_BROWSE_BY_PLACE");
    }

    @NonNull
    public static BrowseCollectionsByPlaceStateIntent newInstance(
            @NonNull LocationPlaceLink placeLink) {
        BrowseCollectionsByPlaceStateIntent intent = new BrowseCollectionsByPlaceStateIntent();
        intent.putExtra(EXTRA_LOCATION_PLACE_LINK, placeLink);
        return intent;
    }

    public LocationPlaceLink getLocationPlaceLink() {
        // The parcel is read only while no link is cached. If the extra is absent the field stays
        // null, and the next call reads the extra again.
        if (placeLink == null) {
            placeLink = (LocationPlaceLink) getParcelableExtra(EXTRA_LOCATION_PLACE_LINK);
            if (placeLink != null) {
                placeId = placeLink.getId();
                placeName = placeLink.getName();
            }
        }

        return placeLink;
    }
}
