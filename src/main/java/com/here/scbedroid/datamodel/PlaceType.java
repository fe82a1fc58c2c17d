/*
 * Kinds of place; Gson reads and writes each constant as the JSON string in its annotation.
 */
package com.here.scbedroid.datamodel;

import com.google.gson.annotations.SerializedName;

public enum PlaceType {
    @SerializedName("placesApiPlace")
    PLACES_API_PLACE,
    @SerializedName("scbePlace")
    SCBE_PLACE,
    @SerializedName("embeddedPlace")
    EMBEDDED_PLACE
}
