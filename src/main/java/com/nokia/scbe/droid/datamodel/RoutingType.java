package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.SerializedName;

/// <summary>
/// Type of the routing mode:
/// 
/// 'fastest' represents the route with the minimal travel time.
/// 
/// 'shortest' represents the route with a minimal travel distance.
/// 
/// 'economic' returns routes that minimize travel costs.
/// 
/// 'scenic' represents the route with the most beautiful sights along the route.
/// </summary>
public enum RoutingType
{
	/**
	 * The lowercase strings are what the JSON carries. The constant names are never written.
	 */
	@SerializedName("fastest")
	FASTEST,

	@SerializedName("shortest")
	SHORTEST,

	@SerializedName("economic")
	ECONOMIC,

	@SerializedName("scenic")
	SCENIC,
}
