/*
 * Carries a route-planning request between app states as an intent with a fixed action and
 * category. It holds the start, the destination and the map center, plus options such as transport
 * mode, routing options and flags. Each setter writes an extra and returns this, so calls can be
 * chained. Coordinates travel as double arrays and place links as parcelable extras, and both are
 * also cached in public fields; their getters return the cached value when it is set, and
 * otherwise rebuild it from the extra and cache it. Queries and flags are read straight from the
 * extras, with null or false as defaults.
 */
package com.here.experience.routeplanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.routing.RouteOptions;
import com.here.components.states.StateIntent;
import com.here.components.utils.GeoCoordinateUtils;

import java.util.EnumSet;

public class GetDirectionsIntent extends StateIntent {
    public static final String className = GetDirectionsIntent.class.getSimpleName();

    /**
     * Start the route automatically, using the defaults.
     */
    public static final String startRoutingOnShowExtra =
            className + ".START_ROUTING_ON_SHOW";

    /**
     * Starting position.
     */
    public static final String startCoordinateExtra =
            className + ".START_COORDINATE";

    /**
     * Map center coordinate.
     */
    public static final String mapCenterCoordinateExtra =
            className + ".MAP_CENTER_COORDINATE";

    /**
     * Destination Coordinate
     */
    public static final String destinationCoordinateExtra =
            className + ".DESTINATION_COORDINATE";

    /**
     * String identifying the starting position.
     */
    public static final String startPlaceQueryExtra =
            className + ".START_PLACE_QUERY";

    /**
     * String identifying the destination.
     */
    public static final String destinationPlaceQueryExtra =
            className + ".DESTINATION_PLACE_QUERY";

    /**
     * Routing options
     */
    public static final String routingOptionsExtra =
            className + ".ROUTING_OPTIONS";

    public static final String destinationMyLocationExtra =
            className + ".DESTINATION_MY_LOCATION";

    public static final String restoreLocationOnPopExtra =
            className + ".RESTORE_LOCATION_ON_POP";

    public static final String quickAccessDestinationToSetExtra =
            className + ".QUICK_ACCESS_DESTINATION_TO_SET";

    public static final String destinationIsHomeExtra =
            className + ".DESTINATION_IS_HOME";

    /**
     * Transport mode as a deep link code ("d", "w", "pt", "t", ...).
     */
    public static final String transportModeExtra =
            className + ".TRANSPORT_MODE";

    /**
     * Caches for the coordinate and place link extras. A null field makes the getter try the extra
     * on the next call.
     */
    public GeoCoordinate startCoordinate;
    public GeoCoordinate mapCenterCoordinate;
    public GeoCoordinate destinationCoordinate;
    public LocationPlaceLink destinationPlaceLink;
    public LocationPlaceLink startPlaceLink;

    public GetDirectionsIntent() {
        setAction("com.here.intent.action.ROUTE_CALCULATION");
        addCategory("com.here.intent.category.MAPS");
    }

    /**
     * Starts from the given state intent, then sets this class's action and adds the maps
     * category, replacing whatever action it carried.
     */
    public GetDirectionsIntent(@NonNull StateIntent original) {
        super(original);
        setAction("com.here.intent.action.ROUTE_CALCULATION");
        addCategory("com.here.intent.category.MAPS");
    }

    public GetDirectionsIntent setDestinationCoordinate(@Nullable GeoCoordinate destination) {
        // The coordinate is stored as a double array from GeoCoordinateUtils, and
        // getDestinationCoordinate reverses that conversion. Passing null writes a null extra,
        // which reads back as absent, and clears the cached field.
        double[] coordinate = destination != null ? GeoCoordinateUtils.toDoubleArray(destination) : null;
        putExtra(destinationCoordinateExtra, coordinate);
        destinationCoordinate = destination;
        return this;
    }

    public GetDirectionsIntent setDestinationPlaceLink(@NonNull LocationPlaceLink destinationPlaceLink) {
        this.destinationPlaceLink = destinationPlaceLink;
        // The destination link uses a shared literal key rather than one built from className;
        // getDestinationPlaceLink reads it back with the same literal.
        putExtra("com.here.intent.extra.PLACE_LINK", destinationPlaceLink);
        return this;
    }

    public GetDirectionsIntent setDestinationIsHome(boolean isHome) {
        putExtra(destinationIsHomeExtra, isHome);
        return this;
    }

    public boolean getDestinationIsHome() {
        return getBooleanExtra(destinationIsHomeExtra, false);
    }

    public GetDirectionsIntent setDestinationToBeMyLocation(boolean isMyLocation) {
        putExtra(destinationMyLocationExtra, isMyLocation);
        return this;
    }

    public boolean isDestinationMyLocation() {
        return getBooleanExtra(destinationMyLocationExtra, false);
    }

    public GetDirectionsIntent setDestinationPlaceQuery(@Nullable String query) {
        putExtra(destinationPlaceQueryExtra, query);
        return this;
    }

    public GetDirectionsIntent setMapCenterCoordinate(@Nullable GeoCoordinate center) {
        // Same array encoding and cache update as the destination setter, and the same holds for
        // the start coordinate below.
        double[] coordinate = center != null ? GeoCoordinateUtils.toDoubleArray(center) : null;
        putExtra(mapCenterCoordinateExtra, coordinate);
        mapCenterCoordinate = center;
        return this;
    }

    public GetDirectionsIntent setStartCoordinate(@Nullable GeoCoordinate startPoint) {
        double[] coordinate = startPoint != null ? GeoCoordinateUtils.toDoubleArray(startPoint) : null;
        putExtra(startCoordinateExtra, coordinate);
        startCoordinate = startPoint;
        return this;
    }

    public GetDirectionsIntent setStartPlaceLink(@NonNull LocationPlaceLink startPlaceLink) {
        this.startPlaceLink = startPlaceLink;
        putExtra("com.here.intent.extra.START_PLACE_LINK", startPlaceLink);
        return this;
    }

    public GetDirectionsIntent setStartPlaceQuery(@Nullable String query) {
        putExtra(startPlaceQueryExtra, query);
        return this;
    }

    public GetDirectionsIntent setTransportMode(@Nullable String transportMode) {
        putExtra(transportModeExtra, transportMode);
        return this;
    }

    @Nullable
    public String getTransportMode() {
        return getStringExtra(transportModeExtra);
    }

    public GetDirectionsIntent setRoutingOptions(
            @Nullable EnumSet<RouteOptions.RoutingOptions> routingOptions) {
        // An EnumSet is Serializable, so it is stored through the Serializable overload of
        // putExtra.
        putExtra(routingOptionsExtra, routingOptions);
        return this;
    }

    /**
     * The home or work destination that the route planner asks the user to set up.
     */
    public GetDirectionsIntent setQuickAccessDestinationToSet(
            @Nullable QuickAccessDestination destination) {
        putExtra(quickAccessDestinationToSetExtra, destination);
        return this;
    }

    @Nullable
    public QuickAccessDestination getQuickAccessDestinationToSet() {
        return getParcelableExtra(quickAccessDestinationToSetExtra);
    }

    /**
     * Sets the flag telling whether this intent should not land in the history.
     */
    public GetDirectionsIntent setSkipLandingInBackstack(boolean noLandingInHistory) {
        // This key and the selected-tab key are plain literals starting with a dot, unlike the
        // className-prefixed keys above.
        putExtra(".NO_LANDING_IN_HISTORY", noLandingInHistory);
        return this;
    }

    public boolean getSkipLandingInBackstack() {
        return getBooleanExtra(".NO_LANDING_IN_HISTORY", false);
    }

    /**
     * @return The coordinate of destination.
     */
    @Nullable
    public GeoCoordinate getDestinationCoordinate() {
        // A cached value wins even if the extra was later changed directly through putExtra. Only
        // a null cache falls back to the extra, and a missing extra leaves the result null.
        if (destinationCoordinate == null) {
            double[] coordinateDoubles = getDoubleArrayExtra(destinationCoordinateExtra);
            if (coordinateDoubles != null) {
                destinationCoordinate = GeoCoordinateUtils.newGeoCoordinate(coordinateDoubles);
            }
        }
        return destinationCoordinate;
    }

    public LocationPlaceLink getDestinationPlaceLink() {
        // Reads the parcelable only while the cache is null. If the extra is missing, the field
        // stays null and the lookup repeats on the next call.
        if (destinationPlaceLink == null) {
            destinationPlaceLink = getParcelableExtra("com.here.intent.extra.PLACE_LINK");
        }
        return destinationPlaceLink;
    }

    /**
     * @return Query for the destination.
     */
    @Nullable
    public String getDestinationPlaceQuery() {
        return getStringExtra(destinationPlaceQueryExtra);
    }

    /**
     * @return Center of the map view
     */
    @Nullable
    public GeoCoordinate getMapCenterCoordinate() {
        if (mapCenterCoordinate == null) {
            double[] coordinateDoubles = getDoubleArrayExtra(mapCenterCoordinateExtra);
            if (coordinateDoubles != null) {
                mapCenterCoordinate = GeoCoordinateUtils.newGeoCoordinate(coordinateDoubles);
            }
        }
        return mapCenterCoordinate;
    }

    /**
     * @return The start coordinate.
     */
    @Nullable
    public GeoCoordinate getStartCoordinate() {
        if (startCoordinate == null) {
            double[] coordinateDoubles = getDoubleArrayExtra(startCoordinateExtra);
            if (coordinateDoubles != null) {
                startCoordinate = GeoCoordinateUtils.newGeoCoordinate(coordinateDoubles);
            }
        }
        return startCoordinate;
    }

    public LocationPlaceLink getStartPlaceLink() {
        if (startPlaceLink == null) {
            startPlaceLink = getParcelableExtra("com.here.intent.extra.START_PLACE_LINK");
        }
        return startPlaceLink;
    }

    /**
     * @return Query for the start position.
     */
    @Nullable
    public String getStartPlaceQuery() {
        return getStringExtra(startPlaceQueryExtra);
    }

    public GetDirectionsIntent setStartRoutingOnShow(boolean startRoutingOnShow) {
        putExtra(startRoutingOnShowExtra, startRoutingOnShow);
        return this;
    }

    /**
     * @return True if routing should be performed on start, false otherwise.
     */
    public boolean isStartRoutingOnShow() {
        // Defaults to false, so routing starts on show only when a caller set the flag.
        return getBooleanExtra(startRoutingOnShowExtra, false);
    }

    /**
     * @return The currently selected tab, or null
     */
    @Nullable
    public String getCurrentSelectedTab() {
        // No setter here writes this key, so this returns null unless the extra was put under this
        // literal key elsewhere.
        return getStringExtra(".CURRENT_SELECTED_TAB");
    }
}
