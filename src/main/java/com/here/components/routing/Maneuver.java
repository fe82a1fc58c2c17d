package com.here.components.routing;

import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.RoadElement;
import com.here.components.data.PlaceLinkIfc;

import java.util.Date;
import java.util.List;

/**
 * This class presents a single maneuver.
 */
public interface Maneuver {

    /**
     * Returns maneuver action.
     */
    com.here.android.mpa.routing.Maneuver.Action getAction();

    /**
     * Returns departure placelink.
     */
    PlaceLinkIfc getStartLocation();

    /**
     * Returns destination placelink.
     */
    PlaceLinkIfc getArrivalLocation();

    /**
     * Retrieves time at which this maneuver was planned to start.
     * Can be null.
     */
    @Nullable Date getStartTime();

    /**
     * Retrieves time at which this maneuver was planned to end.
     * Can be null.
     */
    @Nullable Date getArrivalTime();

    /**
     * Retrieves maneuver orientation.
     */
    int getMapOrientation();

    /**
     * Retrieves coordinate associated with maneuver.
     * Will be null if no coordinate is available.
     */
    @Nullable GeoCoordinate getCoordinate();

    /**
     * Returns distance from this maneuver to the next maneuver.
     */
    int getDistanceToNextManeuver();

    /**
     * Returns distance from the previous maneuver to this maneuver.
     */
    int getDistanceFromPreviousManeuver();

    /**
     * Retrieves maneuver distance from start.
     * @return Distance of this maneuver in meter from origin of route.
     */
    int getDistanceFromStart();

    /**
     * Returns turn type of maneuver
     */
    com.here.android.mpa.routing.Maneuver.Turn getTurn();

    /**
     * Returns icon type of maneuver
     */
    com.here.android.mpa.routing.Maneuver.Icon getIcon();

    /**
     * Gets the GeoBoundingBox of this Maneuver.
     */
    GeoBoundingBox getBoundingBox();

    /**
     * Returns road name
     */
    String getRoadName();

    /**
     * Returns next road name if maneuver implies a transition to another road
     * from current maneuver otherwise returns null.
     */
    String getNextRoadName();


    /**
     * Returns road number
     */
    String getRoadNumber();

    /**
     * Returns next road number if maneuver implies a transition to another road
     * from current maneuver otherwise returns null.
     */
    String getNextRoadNumber();


    /**
     * Returns maneuver geometry
     */
    List<GeoCoordinate> getManeuverGeometry();

    /**
     * Retrieves road elements of this maneuver.
     */
    @Nullable List<RoadElement> getRoadElements();

    /**
     * Transport mode being used in current maneuver.
     */
    TransportMode getTransportMode();
}
