/*
 * Gson model of an arrival, with time and platform strings and a station (Stn) and address (Addr)
 * object; any key absent from the response leaves its field null.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Arrival of a connection or section: place and time.
 */
public class Arr {

    @SerializedName("time")
    @Expose
    public String m_time;

    @SerializedName("platform")
    @Expose
    public String m_platform;

    @SerializedName("Stn")
    @Expose
    public Stn m_stn;

    @SerializedName("Addr")
    @Expose
    public Addr m_addr;
}
