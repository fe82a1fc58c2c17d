package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Another departure of the same line, listed in Freq.
 */
public class AltDep {

    @SerializedName("time")
    @Expose
    public String m_time;

    @SerializedName("Transport")
    @Expose
    public Transport m_transport;
}
