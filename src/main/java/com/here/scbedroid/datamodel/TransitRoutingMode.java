/*
 * Transit routing modes, mapped by Gson to simple, timetable or all.
 */
package com.here.scbedroid.datamodel;

import com.google.gson.annotations.SerializedName;

public enum TransitRoutingMode {
    @SerializedName("simple")
    SIMPLE,
    @SerializedName("timetable")
    TIMETABLE,
    @SerializedName("all")
    ALL
}
