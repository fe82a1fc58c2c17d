/*
 * Gson maps each constant to its annotated JSON name; an unknown name reads as null.
 */
package com.here.scbedroid.datamodel;

import com.google.gson.annotations.SerializedName;

public enum ScbePlaceType {
    @SerializedName("place")
    PLACE,
    @SerializedName("favoritePlace")
    FAVORITE_PLACE,
    @SerializedName("mrPlace")
    MR_PLACE,
    @SerializedName("recentPlace")
    RECENT_PLACE,
    @SerializedName("myCarLocation")
    MY_CAR_LOCATION
}
