package com.nokia.scbe.droid.datamodel;

public class SimpleWaypoint
{
    /**
     * The position of the waypoint.
     */
    public GeoCoordinate position;
    
    /**
     * The name of the waypoint.
     */
    public String nameHint;
    
    /// <summary>
    /// The waypoint time.
    /// </summary>
    public int time;

    /// <summary>
    /// The fuzzy radius in meters.
    /// </summary>
    public float fuzzyRadius;
}
