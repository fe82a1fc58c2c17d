/*
 * Gson holder for the "MultiNextDeparture" array, one MultiDeparture per station, each of which
 * can be turned into a NearbyStation.
 */
package com.here.components.transit.nearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultiNextDeparture {

    @SerializedName("MultiNextDeparture")
    public List<MultiDeparture> m_multiDepartures;

    public List<MultiDeparture> getMultiDepartures() {
        return m_multiDepartures;
    }

    public void setMultiDepartures(List<MultiDeparture> multiDepartures) {
        this.m_multiDepartures = multiDepartures;
    }
}
