/*
 * Gson holder for the departure list read from the "Dep" key; MultiDeparture reads it both to pick
 * the station icon and to group departures by line.
 */
package com.here.components.transit.nearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepartureWrapper {
    @SerializedName("Dep")
    public List<Departure> m_departures;

    public List<Departure> getDepartures() {
        return m_departures;
    }

    public void setDepartures(List<Departure> departures) {
        m_departures = departures;
    }
}
