package com.here.components.publictransit.model.response.multinextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "Res" object of a multi next departures response.
 */
public class Res {

    @SerializedName("MultiNextDepartures")
    @Expose
    public MultiNextDepartures m_multiNextDepartures;
}
