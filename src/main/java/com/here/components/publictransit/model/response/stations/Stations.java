/*
 * Gson wrapper that holds the list of Stn entries read from the JSON key "Stn".
 */
package com.here.components.publictransit.model.response.stations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Stations {

    /**
     * Stays null when the key is absent, so check getStns for null first.
     */
    @SerializedName("Stn")
    @Expose
    private List<Stn> m_stns = null;

    public List<Stn> getStns() {
        return m_stns;
    }

    public void setStns(List<Stn> m_stns) {
        this.m_stns = m_stns;
    }

}
