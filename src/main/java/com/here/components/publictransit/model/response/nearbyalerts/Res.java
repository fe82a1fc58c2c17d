package com.here.components.publictransit.model.response.nearbyalerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "Res" object of a nearby alerts response.
 */
public class Res {

    @SerializedName("Alerts")
    @Expose
    public Alerts m_alerts;
}
