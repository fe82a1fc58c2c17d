/*
 * Gson model of a station in a connections response: id, name, x and y coordinates, and a
 * distance.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A station: id, name and position.
 */
public class Stn {

    @SerializedName("id")
    @Expose
    public String m_id;

    @SerializedName("name")
    @Expose
    public String m_name;

    @SerializedName("x")
    @Expose
    public Double m_x;

    @SerializedName("y")
    @Expose
    public Double m_y;

    /**
     * Boxed like x and y, so a missing key stays null instead of 0.
     */
    @SerializedName("distance")
    @Expose
    public Integer m_distance;
}
