/*
 * Maps the JSON codes "SR", "TT" and "RT" onto three operator types through Gson.
 */
package com.here.components.restclient.common.model.response.common;

import com.google.gson.annotations.SerializedName;

public enum OpType {

    @SerializedName("SR")
    ESTIMATED_ROUTING,

    @SerializedName("TT")
    TIMETABLE,

    @SerializedName("RT")
    REAL_TIME
}
