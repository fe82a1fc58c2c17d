package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "Res" object of a connections response.
 */
public class Res {

    @SerializedName("Connections")
    @Expose
    public Connections m_connections;
}
