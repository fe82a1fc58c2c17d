/*
 * Mutable waypoint record: a coordinate with public radius, time and name fields.
 */
package com.here.scbedroid.datamodel;

import com.nokia.scbe.droid.datamodel.GeoCoordinate;

public class SimpleWaypoint {
    public GeoCoordinate position;
    public float fuzzyRadius;
    public int time;
    public String nameHint;
};
