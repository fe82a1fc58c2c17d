/*
 * Gson-mapped station with id, name, duration string, distance and coordinates, where "@x" maps to
 * longitude and "@y" to latitude.
 */
package com.here.components.transit.nearby;

import com.google.gson.annotations.SerializedName;

public class Station {

    @SerializedName("@id")
    public String m_id;
    @SerializedName("@name")
    public String m_name;
    @SerializedName("@duration")
    public String m_duration;
    @SerializedName("@distance")
    public int m_distance;
    @SerializedName("@x")
    public double m_longitude;
    @SerializedName("@y")
    public double m_latitude;

    public Station() {
    }

    public int getDistance() {
        return m_distance;
    }

    public String getDuration() {
        return m_duration;
    }

    public int getDurationMinutes() {
        // Parses the number between "H" and "M", then the number after "M" up to the last
        // character, and adds one to the first when the second is at least 30. For "PT0H12M30S"
        // that gives 12 and 30, so the result is 13; for "PT0H05M10S" it is 5. A missing "M" or
        // non-numeric parts make it throw.
        int firstIndex = m_duration.indexOf("H");
        int secondIndex = m_duration.indexOf("M");

        int hhValue = Integer.parseInt(m_duration.substring(
            firstIndex + 1,
            secondIndex));
        int mmValue = Integer.parseInt(m_duration.substring(
            secondIndex + 1,
            m_duration.length() - 1));
        return mmValue >= 30 ? (hhValue + 1) : hhValue;
    }

    public String getId() {
        return m_id;
    }

    public double getLatitude() {
        return m_latitude;
    }

    public double getLongitude() {
        return m_longitude;
    }

    public String getName() {
        return m_name;
    }

    public void setDistance(int distance) {
        m_distance = distance;
    }

    public void setDuration(String duration) {
        m_duration = duration;
    }

    public void setId(String id) {
        m_id = id;
    }

    public void setLatitude(double latitude) {
        m_latitude = latitude;
    }

    public void setLongitude(double longitude) {
        m_longitude = longitude;
    }

    public void setName(String name) {
        m_name = name;
    }
}
