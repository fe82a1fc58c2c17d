/*
 * Pairs a route feature with one of four weights, both serialized by Gson under their annotated
 * JSON names.
 */
package com.here.scbedroid.datamodel;

import com.google.gson.annotations.SerializedName;

public class RouteFeatureWeight {
    public RouteFeature feature;
    public FeatureWeight weight;

    /**
     * Gson uses this constructor when reading JSON and then sets both fields, which stay null for
     * keys missing from the input.
     */
    public RouteFeatureWeight() {
    }

    public RouteFeatureWeight(RouteFeature feature, FeatureWeight weight) {
        this.feature = feature;
        this.weight = weight;
    }

    public enum RouteFeature {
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
        @SerializedName("HOVLane")
        HOV_LANE,
        @SerializedName("stairs")
        STAIRS
    }

    /**
     * Four weight levels, written by Gson as the annotated names from strictExclude to normal.
     */
    public enum FeatureWeight {
        @SerializedName("strictExclude")
        STRICT_EXCLUDE,
        @SerializedName("softExclude")
        SOFT_EXCLUDE,
        @SerializedName("avoid")
        AVOID,
        @SerializedName("normal")
        NORMAL
    }
}
