/*
 * Builds a state intent with a fixed action and category that carries a place's display name,
 * coordinates and two flags derived from the share mode. The extra keys are prefixed with
 * MapActivityState's canonical name, not this class's.
 */
package com.here.experience.share;

import android.text.TextUtils;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Address;
import com.here.components.data.LocationPlaceLink;
import com.here.components.share.ShareOptions;
import com.here.components.states.StateIntent;
import com.here.mapcanvas.states.MapActivityState;

/**
 * A StateIntent that specifies the required data for Briroto
 */
public class BrirotoSendingIntent extends StateIntent {
    /**
     * Public keys so the receiving side can read back the extras this constructor writes.
     */
    public static final String EXTRA_NAME = MapActivityState.class.getCanonicalName() + ".NAME";
    public static final String EXTRA_LATITUDE = MapActivityState.class.getCanonicalName() + ".LATITUDE";
    public static final String EXTRA_LONGITUDE = MapActivityState.class.getCanonicalName() + ".LONGITUDE";
    public static final String EXTRA_PLACE_IS_CURRENT_LOCATION = MapActivityState.class.getCanonicalName() + ".PLACE_IS_CURRENT_LOCATION";
    public static final String EXTRA_PLACE_FROM_COLLECTIONS = MapActivityState.class.getCanonicalName() + ".EXTRAS_PLACE_FROM_COLLECTIONS";

    public BrirotoSendingIntent(final LocationPlaceLink placeToShare, final ShareOptions.ShareMode mode) {
        super();

        setAction("com.here.intent.action.SEND_BRIROTO");
        addCategory("com.here.intent.category.MAPS");

        String name = placeToShare.getName();
        final Address address = placeToShare.address;

        // Falls back to the address text only when the place has no name; if the address is also
        // null, the empty or null name is stored as it is.
        if (TextUtils.isEmpty(name) && address != null) {
            name = address.toString();
        }

        putExtra(EXTRA_NAME, name);

        // Assumes the place has a position; latitude and longitude go into separate extras.
        final GeoCoordinate coordinate = placeToShare.getPosition();
        putExtra(EXTRA_LATITUDE, coordinate.getLatitude());
        putExtra(EXTRA_LONGITUDE, coordinate.getLongitude());
        // At most one of the two flags is true, since each compares the mode to a different
        // constant; any other mode leaves both false.
        putExtra(EXTRA_PLACE_IS_CURRENT_LOCATION, mode == ShareOptions.ShareMode.SHARE_CURRENT_LOCATION);
        putExtra(EXTRA_PLACE_FROM_COLLECTIONS, mode == ShareOptions.ShareMode.SHARE_COLLECTED_PLACE);
    }

}
