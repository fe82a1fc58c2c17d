package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.SerializedName;

/// <summary>
/// Type of the place in SCBE.
/// </summary>
public enum ScbePlaceType
{
    /**
     * The camel-case strings are the JSON values. Changing one breaks JSON already stored or
     * exchanged.
     */
    @SerializedName("place")
    PLACE,

    /// <summary>
    /// A place marked as favorite.
    /// </summary>
    @SerializedName("favoritePlace")
    FAVORITE_PLACE,

    @SerializedName("mrPlace")
    MR_PLACE,

    @SerializedName("recentPlace")
    RECENT_PLACE,

    @SerializedName("myCarLocation")
    MY_CAR_LOCATION,


}
