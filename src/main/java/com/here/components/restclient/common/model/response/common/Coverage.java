/*
 * Holds the coverage figures of a response, a quality value plus optional counts of lines and
 * stops, filled by Gson from the JSON keys named in each @SerializedName and read back through
 * plain getters and setters, with toString dumping all three for logging.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

/**
 * Info about coverage given in the results
 */
public class Coverage {

    @Nullable
    @SerializedName("lines")
    @Expose
    public Integer m_lines;

    @NonNull
    @SerializedName("quality")
    @Expose
    public Float m_quality;

    @Nullable
    @SerializedName("stops")
    @Expose
    public Integer m_stops;

    /**
     * num of lines
     */
    @Nullable
    public Integer getLines() {
        return m_lines;
    }

    /**
     * coverage quality
     */
    @NonNull
    public Float getQuality() {
        return m_quality;
    }

    /**
     * num of stops
     */
    @Nullable
    public Integer getStops() {
        return m_stops;
    }

    /**
     * num of lines
     */
    public void setLines(@Nullable Integer lines) {
        m_lines = lines;
    }

    /**
     * coverage quality
     */
    public void setQuality(@NonNull Float quality) {
        m_quality = quality;
    }

    /**
     * num of stops
     */
    public void setStops(@Nullable Integer stops) {
        m_stops = stops;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so a subclass is labelled with its own name, and lists
        // quality first, ahead of its declaration order.
        final ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add("m_quality", m_quality);
        toStringHelper.add("m_lines", m_lines);
        toStringHelper.add("m_stops", m_stops);
        return toStringHelper.toString();
    }
}
