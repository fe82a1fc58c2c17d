/*
 * Routing types, each read and written by Gson under its lower-case annotated name.
 */
package com.here.scbedroid.datamodel;

import com.google.gson.annotations.SerializedName;

public enum RoutingType {
    @SerializedName("fastest")
    FASTEST,
    @SerializedName("shortest")
    SHORTEST,
    @SerializedName("economic")
    ECONOMIC,
    @SerializedName("scenic")
    SCENIC
}
