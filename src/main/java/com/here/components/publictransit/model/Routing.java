package com.here.components.publictransit.model;

import com.google.gson.annotations.SerializedName;

/**
 * The type of routing.
 *
 */
public enum Routing {

    /**
     * Schedule routing is based on schedule acquired from the rail operator or collected from
     * online sources.
     */
    @SerializedName("sr")
    ESTIMATED,

    /**
     * Timetable routing is based on the schedule provided and maintained by the public transport
     * operators and local authorities.
     */
    @SerializedName("tt")
    TIMETABLE,

    /**
     * As with the values above, Gson uses "all" on the wire; the constant names can change freely.
     */
    @SerializedName("all")
    ALL

}
