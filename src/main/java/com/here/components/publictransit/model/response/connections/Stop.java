/*
 * Pairs a station object of type Stn with arrival and departure strings for one stop in a Journey,
 * as Gson reads them from Stn, arr and dep.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stop {

    @SerializedName("Stn")
    @Expose
    private Stn m_stn;

    /**
     * Held as strings exactly as received; no time parsing happens here, and either may be null.
     */
    @SerializedName("arr")
    @Expose
    private String m_arr;

    @SerializedName("dep")
    @Expose
    private String m_dep;

    public String getDep() {
        return m_dep;
    }

    public void setDep(final String dep) {
        this.m_dep = dep;
    }

    public String getArr() {
        return m_arr;
    }

    public void setArr(final String arr) {
        this.m_arr = arr;
    }

    public Stn getStn() {
        return m_stn;
    }

    public void setStn(final Stn stn) {
        this.m_stn = stn;
    }

}
