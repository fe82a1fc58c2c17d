/*
 * Gson-mapped schedule holding departure items plus two lookup maps: each item's line key indexes
 * the lines map, and each line's operator key indexes the operators map. A next URL, when present,
 * points to a further page of departures.
 */
package com.here.placedetails.transit.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Schedule {
    @SerializedName("next")
    public String m_nextUrl;
    @SerializedName("items")
    public List<Departure> m_departures;
    @SerializedName("operators")
    public Map<String, PTOperator> m_operators;
    @SerializedName("lines")
    public Map<String, TransitLine> m_lines;

    public Schedule() {

    }

    public String getNextUrl() {
        return m_nextUrl;
    }

    public List<Departure> getDepartures() {
        return m_departures;
    }

    public Map<String, PTOperator> getOperators() {
        return  m_operators;
    }

    public Map<String, TransitLine> getLines() {
        return m_lines;
    }
}
