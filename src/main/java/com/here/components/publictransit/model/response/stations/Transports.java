/*
 * Gson wrapper that holds the list of Transport entries found under the JSON key "Transport".
 */
package com.here.components.publictransit.model.response.stations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Transports {

    /**
     * Null, not an empty list, when the key is missing, so check for null before iterating.
     */
    @SerializedName("Transport")
    @Expose
    private List<Transport> m_transports = null;

    public List<Transport> getTransports() {
        return m_transports;
    }

    public void setTransports(List<Transport> m_transports) {
        this.m_transports = m_transports;
    }

}
