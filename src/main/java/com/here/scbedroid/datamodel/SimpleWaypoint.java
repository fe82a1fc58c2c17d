package com.here.scbedroid.datamodel;

/**
 * Mutable holder with public fields; unset fields keep Java's zero or null defaults.
 */
public class SimpleWaypoint {
    public GeoCoordinate position;
    public float fuzzyRadius;
    public int time;
    public String nameHint;
};
