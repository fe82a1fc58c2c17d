package com.here.components.publictransit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Enum to define the match quality when publictransit request contains a STOP_LOOKUP resource.
 *
 */
public enum Strict {

    /**
     * Uses line info as function of station groups.
     */
    @SuppressWarnings("checkstyle:linelength")
    @SerializedName("1")
    ONE_LINE_INFO,

    /**
     * Disables the station group dependency.
     */
    @SuppressWarnings("checkstyle:linelength")
    @SerializedName("0")
    STATION_GROUP_INFO

}
