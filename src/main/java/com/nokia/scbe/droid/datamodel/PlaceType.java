package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.SerializedName;

/// <summary>
/// Type of the place in SCBE.
/// </summary>
public enum PlaceType
{
    /// <summary>
    /// A Places API place.
    /// </summary>
    @SerializedName("placesApiPlace")
    PLACES_API_PLACE,

    /// <summary>
    /// SCBE Place.
    /// </summary>
    @SerializedName("scbePlace")
    SCBE_PLACE,

    /// <summary>
    /// A place composed from another place and a location.
    /// </summary>
    @SerializedName("embeddedPlace")
    EMBEDDED_PLACE,
}
