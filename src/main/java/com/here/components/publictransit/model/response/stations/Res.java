package com.here.components.publictransit.model.response.stations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "Res" object of a stations response.
 */
public class Res {

    @SerializedName("Stations")
    @Expose
    public Stations m_stations;
}
