/*
 * Gson-mapped wrapper under the response's "extended" key holding the departures block; null when
 * that key is missing.
 */
package com.here.placedetails.transit.models;

import com.google.gson.annotations.SerializedName;

public class Extended {
    public Extended() {

    }
    @SerializedName("departures")
    public Departures m_departures;

    public Departures getDepartures() {
        return  m_departures;
    }
}
