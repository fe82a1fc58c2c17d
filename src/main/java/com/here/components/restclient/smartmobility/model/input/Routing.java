/*
 * Routing kinds that Gson writes and reads as the short code in each annotation, not as the
 * constant name.
 */
package com.here.components.restclient.smartmobility.model.input;

import com.google.gson.annotations.SerializedName;

public enum Routing {
    @SerializedName("sr")
    ESTIMATED_ROUTING,
    @SerializedName("tt")
    TIMETABLE,
    @SerializedName("all")
    ALL,
}
