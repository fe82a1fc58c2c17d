package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Departure of a connection or section: place, time and the transport taken there.
 */
public class Dep {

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

    @SerializedName("Transport")
    @Expose
    public Transport m_transport;

    @SerializedName("Freq")
    @Expose
    public Freq m_freq;
}
