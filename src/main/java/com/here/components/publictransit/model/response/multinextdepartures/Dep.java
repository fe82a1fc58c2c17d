/*
 * Gson model of one departure in a multi next departures response: time and platform strings and
 * the Line it runs on.
 */
package com.here.components.publictransit.model.response.multinextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One departure from a station.
 */
public class Dep {

    @SerializedName("time")
    @Expose
    public String m_time;

    @SerializedName("platform")
    @Expose
    public String m_platform;

    @SerializedName("Line")
    @Expose
    public Line m_line;
}
