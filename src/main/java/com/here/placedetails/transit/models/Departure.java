/*
 * Gson-mapped departure item from a transit schedule response, pairing a scheduled time entry with
 * an optional real-time one; fields whose JSON keys are absent stay null.
 */
package com.here.placedetails.transit.models;

import com.google.gson.annotations.SerializedName;

public class Departure {
    @SerializedName("scheduled")
    public DepartureTime m_departureTime;
    @SerializedName("direction")
    public String m_direction;
    /**
     * Used as the key into Schedule.getLines().
     */
    @SerializedName("line")
    public String m_line;
    @SerializedName("real")
    public DepartureTime m_realTime;

    public DepartureTime getScheduledTime() {
        return m_departureTime;
    }

    public String getDirection() {
        return m_direction;
    }

    public String getLine() {
        return m_line;
    }

    public DepartureTime getRealTime() {
        return m_realTime;
    }
}
