/*
 * Waypoint kinds, exchanged through Gson as the lowercase strings "passthrough" and "stopover".
 */
package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.SerializedName;

public enum WaypointType {
    @SerializedName("passthrough") PASSTHROUGH,
    @SerializedName("stopover") STOPOVER
}
