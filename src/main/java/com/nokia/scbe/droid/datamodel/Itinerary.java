/*
 * Public-field itinerary record holding waypoints and the legs between them; its three overrides
 * give fixed answers: soft-deletable, no id set before register, collection member.
 */
package com.nokia.scbe.droid.datamodel;

import java.util.List;

public class Itinerary extends ScbeObject implements ISynchronizable {
	public String name;
	public String description;
	public String statistic;
	public List<String> tags;
	public int lastViewed;
	public CachedItineraryInfo cachedInfo;
	public List<Waypoint> waypoints;
	/**
	 * Each leg refers to its start and end by index into waypoints, so reordering or removing
	 * waypoints changes which points the legs use.
	 */
	public List<ItineraryLeg> routeElements;
	public String instanceVersion;
	
	
	@Override
	public boolean isSoftDeletable() {
		return true;
	}

	@Override
	public boolean isIdSetBeforeRegister() {
		return false;
	}

	@Override
	public boolean isCollectionMember() {
		return true;
	}
}
