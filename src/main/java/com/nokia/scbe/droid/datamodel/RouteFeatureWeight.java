package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.SerializedName;

/// <summary>
/// Controls how much a certain route feature should be excluded or avoided
/// from the route that is calculated.
/// </summary>
public class RouteFeatureWeight 
{
	/// <summary>
	/// Features that the routing can avoid
	/// </summary>
	public enum RouteFeature
	{
		/**
		 * The SerializedName strings are the JSON values. Renaming a constant keeps the wire
		 * format, but changing a string changes what is sent and accepted.
		 */
		@SerializedName("tollroad")
		TOLLROAD,

		@SerializedName("motorway")
		MOTORWAY,

		@SerializedName("boatFerry")
		BOAT_FERRY,

		@SerializedName("railFerry")
		RAIL_FERRY,

		@SerializedName("publicTransport")
		PUBLIC_TRANSPORT,

		@SerializedName("tunnel")
		TUNNEL,

		@SerializedName("dirtRoad")
		DIRT_ROAD,

		@SerializedName("park")
		PARK,

		/**
		 * Unlike the others this value begins in capitals, and it must be sent exactly as written.
		 */
		@SerializedName("HOVLane")
		HOV_LANE,

		@SerializedName("stairs")
		STAIRS,
	}

	/// <summary>
	/// The weight to use for the route feature
	/// </summary>
	public enum FeatureWeight
	{
		/// <summary>
		/// Exclude the routing feature strictly.
		/// </summary>
		@SerializedName("strictExclude")
		STRICT_EXCLUDE,

		/// <summary>
		/// Exclude the routing feature from the route if it is inefficient to use it.
		/// </summary>
		@SerializedName("softExclude")
		SOFT_EXCLUDE,

		/// <summary>
		/// The route API will try to avoid the route feature.
		/// </summary>
		@SerializedName("avoid")
		AVOID,

		/// <summary>
		/// The route API will treat all links with the routing feature the same way as to
		/// all the links without the feature.
		/// </summary>
		@SerializedName("normal")
		NORMAL,
	}

	/// <summary>
	/// Default constructor.
	/// </summary>
	public RouteFeatureWeight()
    {
    }

	/// <summary>
	/// Creates a RouteFeatureWeight for the given feature and weight.
	/// </summary>
	/// <param name="feature">One of the enum values of RouteFeature</param>
    /// <param name="weight">One of the enum values of FeatureWeight</param>
    public RouteFeatureWeight(
        RouteFeatureWeight.RouteFeature feature,
        RouteFeatureWeight.FeatureWeight weight)
    {
        // Neither argument is checked, so null is stored as given.
        this.feature = feature;
        this.weight = weight;
    }

    public RouteFeatureWeight.RouteFeature feature;
    public RouteFeatureWeight.FeatureWeight weight;
}
