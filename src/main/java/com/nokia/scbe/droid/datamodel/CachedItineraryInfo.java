/*
 * Plain pair of public int fields, held by Itinerary as its cachedInfo.
 */
package com.nokia.scbe.droid.datamodel;

public class CachedItineraryInfo {
	public int length;
	public int duration;
}
