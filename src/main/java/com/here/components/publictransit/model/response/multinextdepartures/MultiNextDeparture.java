/*
 * Pairs one station (Stn) with its departures. Gson fills both from the "Stn" and "NextDepartures"
 * keys of each element of the array held by MultiNextDepartures.
 */
package com.here.components.publictransit.model.response.multinextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultiNextDeparture {

    @SerializedName("Stn")
    @Expose
    private Stn m_stn;

    /**
     * Null when the key is absent, so a station without a departures block gives null here rather
     * than an empty object.
     */
    @SerializedName("NextDepartures")
    @Expose
    private NextDepartures m_nextDepartures;

    public Stn getStn() {
        return m_stn;
    }

    public void setStn(final Stn stn) {
        this.m_stn = stn;
    }

    public NextDepartures getNextDepartures() {
        return m_nextDepartures;
    }

    public void setNextDepartures(final NextDepartures nextDepartures) {
        this.m_nextDepartures = nextDepartures;
    }

}
