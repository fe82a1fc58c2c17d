package com.here.components.publictransit.model.response.nextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "Res" object of a next departures response.
 */
public class Res {

    @SerializedName("NextDepartures")
    @Expose
    public NextDepartures m_nextDepartures;
}
