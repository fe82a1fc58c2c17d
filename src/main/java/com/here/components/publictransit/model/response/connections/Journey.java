/*
 * Holds a Stop list with a duration string, a distance and a _guide value, each set by Gson from
 * its annotated key and null when that key is absent.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Journey {

    /**
     * Each Stop in this list carries its own Stn and its arr and dep strings.
     */
    @SerializedName("Stop")
    @Expose
    private List<Stop> m_stops = null;

    @SerializedName("duration")
    @Expose
    private String m_duration;

    @SerializedName("distance")
    @Expose
    private Integer m_distance;

    /**
     * The leading underscore belongs to the JSON key only; on the Java side the value is read and
     * written through getGuide and setGuide.
     */
    @SerializedName("_guide")
    @Expose
    private Integer m_guide;

    public String getDuration() {
        return m_duration;
    }

    public void setDuration(final String duration) {
        this.m_duration = duration;
    }

    public Integer getDistance() {
        return m_distance;
    }

    public void setDistance(final Integer distance) {
        this.m_distance = distance;
    }

    public List<Stop> getStops() {
        return m_stops;
    }

    public void setStops(final List<Stop> stops) {
        this.m_stops = stops;
    }

    public Integer getGuide() {
        return m_guide;
    }

    public void setGuide(final Integer guide) {
        this.m_guide = guide;
    }

}
