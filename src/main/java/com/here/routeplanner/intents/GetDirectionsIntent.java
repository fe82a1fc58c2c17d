/*
 * Carries the inputs for a route calculation between app states as intent extras: start and
 * destination as coordinates, place links or text queries, a map center, a transport mode and
 * several flags. Each setter writes an extra, and the coordinate and place link setters also fill
 * a field that caches the value. Their getters return the cached field when it is set; otherwise
 * they read the extra and cache the result. Coordinates are stored as double arrays through
 * GeoCoordinateUtils.
 */
package com.here.routeplanner.intents;

import android.content.Context;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.e.o;
import com.here.components.data.LocationPlaceLink;
import com.here.components.states.StateIntent;
import com.here.components.utils.GeoCoordinateUtils;

/**
 * This intent is used to trigger a calculation of a route.
 * <p>
 * To start routing when shown, set the {@link #setStartRoutingOnShow(boolean) startRoutingOnShow} flag.
 */
public class GetDirectionsIntent extends StateIntent {

    /**
     * Keys below are prefixed with the simple class name; for example, the start key is
     * "GetDirectionsIntent.START_COORDINATE".
     */
    private static final String CLASS_NAME = GetDirectionsIntent.class.getSimpleName();


    private static final String KEY_START_ROUTING_ON_SHOW = CLASS_NAME + ".START_ROUTING_ON_SHOW";
    private static final String KEY_START_COORDINATE = CLASS_NAME + ".START_COORDINATE";
    private static final String KEY_MAP_CENTER_COORDINATE = CLASS_NAME + ".MAP_CENTER_COORDINATE";
    private static final String KEY_DESTINATION_COORDINATE = CLASS_NAME + ".DESTINATION_COORDINATE";
    private static final String KEY_START_PLACE_QUERY = CLASS_NAME + ".START_PLACE_QUERY";
    private static final String KEY_DESTINATION_PLACE_QUERY = CLASS_NAME + ".DESTINATION_PLACE_QUERY";
    private static final String KEY_ROUTING_OPTIONS = CLASS_NAME + ".ROUTING_OPTIONS";
    private static final String KEY_DESTINATION_MY_LOCATION_SET =
            CLASS_NAME + ".DESTINATION_MY_LOCATION_SET";
    private static final String KEY_DESTINATION_MY_LOCATION_FLAG = CLASS_NAME + ".DESTINATION_MY_LOCATION";

    /**
     * Caches of the matching extras; null means the extra has not been read yet or is absent.
     */
    private LocationPlaceLink placeLink;
    private LocationPlaceLink startPlaceLink;
    protected GeoCoordinate mapCenterCoordinate;
    private GeoCoordinate startCoordinate;
    private GeoCoordinate destinationCoordinate;

    public GetDirectionsIntent() {
        initDefaults();
    }

    public GetDirectionsIntent(StateIntent parent) {
        super(parent);
        initDefaults();
    }

    /**
     * Both constructors give the intent the same action and category, including when it is built
     * from a parent intent.
     */
    private void initDefaults() {
        setAction("com.here.intent.action.ROUTE_CALCULATION");
        addCategory("com.here.intent.category.MAPS");
    }

    public final LocationPlaceLink getPlaceLink() {
        if (placeLink == null) {
            // Read once from the extra. An absent extra leaves the field null, so it is looked up
            // again on the next call.
            placeLink = getParcelableExtra("com.here.intent.extra.PLACE_LINK");
        }
        return placeLink;
    }

    public final com.here.routeplanner.planner.RoutePlanner createRoutePlanner(Context context) {
        return new com.here.routeplanner.planner.RoutePlanner(context, this);
    }

    public final void setStartCoordinate(GeoCoordinate startCoordinate) {
        // A null coordinate stores a null array under the key, so getStartCoordinate then returns
        // null.
        double[] startCoordinateDA = null;
        if (startCoordinate != null) {
            startCoordinateDA = GeoCoordinateUtils.toDoubleArray(startCoordinate);
        }
        putExtra(KEY_START_COORDINATE, startCoordinateDA);
        // The cache is updated together with the extra, so the getter cannot return an older
        // value.
        this.startCoordinate = startCoordinate;
    }

    public final void setTransportMode(o.d mode) {
        if (mode != null) {
            // Stored as the enum ordinal, so a reader has to map it back with the same enum order;
            // a null mode leaves any earlier value in place. Unlike most keys here, this one has
            // no class-name prefix.
            putExtra(".TRANSPORT_MODE", mode.ordinal());
        }
    }

    public final void setPlaceLink(LocationPlaceLink placeLink) {
        this.placeLink = placeLink;
        putExtra("com.here.intent.extra.PLACE_LINK", placeLink);
    }

    /**
     * Sets flag indicating that routing should start automatically when shown.
     *
     * @param isStart {@code true} to start automatically
     */
    public final void setStartRoutingOnShow(boolean isStart) {
        putExtra(KEY_START_ROUTING_ON_SHOW, isStart);
    }

    /**
     * Sets flag indicating that the landing should not be kept in history.
     */
    public final void disableLandingInHistory() {
        // Read back by isNoLandingInHistory, which returns false when the flag was never set.
        putExtra(".NO_LANDING_IN_HISTORY", true);
    }

    /**
     * Sets the destination coordinate for the GetDirectionsIntent
     * @param destination GeoCoordinate of the destination
     */
    public final void setDestinationCoordinate(GeoCoordinate destination) {
        double[] destinationCoordinateDA = null;
        if (destination != null) {
            destinationCoordinateDA = GeoCoordinateUtils.toDoubleArray(destination);
        }
        putExtra(KEY_DESTINATION_COORDINATE, destinationCoordinateDA);
        this.destinationCoordinate = destination;
    }

    public final void setStartPlaceQuery(String query) {
        putExtra(KEY_START_PLACE_QUERY, query);
    }

    /**
     * Stores the my-location value. enableDestinationMyLocation writes a separate key, which is
     * read by isDestinationMyLocationSet.
     */
    public final void setDestinationMyLocation(boolean isMyLocation) {
        putExtra(KEY_DESTINATION_MY_LOCATION_FLAG, isMyLocation);
    }

    public final void setMapCenterCoordinate(GeoCoordinate mapCenterCoordinate) {
        double[] mapCenterCoordinateDA = null;
        if (mapCenterCoordinate != null) {
            mapCenterCoordinateDA = GeoCoordinateUtils.toDoubleArray(mapCenterCoordinate);
        }
        putExtra(KEY_MAP_CENTER_COORDINATE, mapCenterCoordinateDA);
        this.mapCenterCoordinate = mapCenterCoordinate;
    }

    public final void setStartPlaceLink(LocationPlaceLink placeLink) {
        this.startPlaceLink = placeLink;
        putExtra("com.here.intent.extra.START_PLACE_LINK", placeLink);
    }

    public final void setDestinationPlaceQuery(String query) {
        putExtra(KEY_DESTINATION_PLACE_QUERY, query);
    }

    public final boolean isNoLandingInHistory() {
        return getBooleanExtra(".NO_LANDING_IN_HISTORY", false);
    }

    public final LocationPlaceLink getStartPlaceLink() {
        if (startPlaceLink == null) {
            startPlaceLink = getParcelableExtra("com.here.intent.extra.START_PLACE_LINK");
        }
        return startPlaceLink;
    }

    public final boolean isStartRoutingOnShow() {
        return getBooleanExtra(KEY_START_ROUTING_ON_SHOW, false);
    }

    public final GeoCoordinate getStartCoordinate() {
        // The array is converted only on first use; later calls return the same object.
        if (startCoordinate == null) {
            double[] startCoordinateDA = getDoubleArrayExtra(KEY_START_COORDINATE);
            if (startCoordinateDA != null) {
                startCoordinate = GeoCoordinateUtils.fromDoubleArray(startCoordinateDA);
            }
        }
        return startCoordinate;
    }

    public final GeoCoordinate getDestinationCoordinate() {
        if (destinationCoordinate == null) {
            double[] destination = getDoubleArrayExtra(KEY_DESTINATION_COORDINATE);
            if (destination != null) {
                destinationCoordinate = GeoCoordinateUtils.fromDoubleArray(destination);
            }
        }
        return destinationCoordinate;
    }

    public final GeoCoordinate getMapCenterCoordinate() {
        if (mapCenterCoordinate == null) {
            double[] mapCenterCoordinateDA = getDoubleArrayExtra(KEY_MAP_CENTER_COORDINATE);
            if (mapCenterCoordinateDA != null) {
                mapCenterCoordinate = GeoCoordinateUtils.fromDoubleArray(mapCenterCoordinateDA);
            }
        }
        return mapCenterCoordinate;
    }

    public final void enableDestinationMyLocation() {
        // Sets only the "set" key, not the value key that setDestinationMyLocation writes.
        putExtra(KEY_DESTINATION_MY_LOCATION_SET, true);
    }

    public final String getStartPlaceQuery() {
        return getStringExtra(KEY_START_PLACE_QUERY);
    }

    public final String getDestinationPlaceQuery() {
        return getStringExtra(KEY_DESTINATION_PLACE_QUERY);
    }

    public final boolean isDestinationMyLocationSet() {
        return getBooleanExtra(KEY_DESTINATION_MY_LOCATION_SET, false);
    }

    public final boolean isDestinationMyLocation() {
        return getBooleanExtra(KEY_DESTINATION_MY_LOCATION_FLAG, false);
    }

    public final void clearRoutingOptions() {
        // This class never writes KEY_ROUTING_OPTIONS; it only removes it.
        removeExtra(KEY_ROUTING_OPTIONS);
    }
}
