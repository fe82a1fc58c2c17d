package com.nokia.scbe.droid.datamodel;

/**
 * Reference fields start null and radius starts at 0, as its comment says. A waypoint can carry
 * two separate place ids.
 */
public class Waypoint {
    /**
     * Location
     */
    public GeoCoordinate location;

    /**
     * Provided place type for this waypoint.
     */
    public PlaceType placeType;

    /**
     * SCBE place type for this waypoint.
     */
    public ScbePlaceType scbePlaceType;

    /**
     * SCBE place Id
     */
    public String scbePlaceId;

    /**
     * PlacesAPI place Id
     */
    public String placesApiPlaceId;

    /**
     * Name of this waypoint.
     */
    public String name;

    /**
     * Type of the waypoint, for example "stopover", "passthrough".
     */
    public WaypointType waypointType;

    /**
     * Default is 0
     */
    public int radius;
}
