/*
 * Couples one Station with its NextDepartures block, read by Gson from the "Stn" and
 * "NextDepartures" keys. It is the element type of the list held by MultiNextDepartures.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

public class MultiNextDeparture {

    @Expose
    @SerializedName("Stn")
    @NonNull
    public Station m_station;

    @Expose
    @SerializedName("NextDepartures")
    @NonNull
    public NextDepartures m_nextDepartures;

    @NonNull
    public NextDepartures getNextDepartures() {
        return m_nextDepartures;
    }

    @NonNull
    public Station getStation() {
        return m_station;
    }

    public void setNextDepartures(@NonNull final NextDepartures nextDepartures) {
        m_nextDepartures = nextDepartures;
    }

    public void setStation(@NonNull final Station station) {
        m_station = station;
    }

    @Override
    public String toString() {
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_station", m_station);
        helper.add("m_nextDepartures", m_nextDepartures);
        return helper.toString();
    }
}
