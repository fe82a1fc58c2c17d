package com.nokia.scbe.droid.datamodel;

/**
 * Both indices must be valid positions in the owning Itinerary's waypoints list.
 */
public class ItineraryLeg {
	public Route route;  // description of the leg
	public int startWaypointIndex;  // start point index into the Itinerary waypoints
	public int endWaypointIndex;  // end point index into the Itinerary waypoints
	public int time;
	public TimeType timeType;
}
