/*
 * Gson-bound pair of values read from keys x and y; since they are Double rather than double,
 * either stays null when the reply omits it.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Addr {

    @SerializedName("x")
    @Expose
    private Double m_x;

    @SerializedName("y")
    @Expose
    private Double m_y;

    public Double getX() {
        return m_x;
    }

    public void setX(final Double x) {
        this.m_x = x;
    }

    public Double getY() {
        return m_y;
    }

    public void setY(final Double y) {
        this.m_y = y;
    }

}
