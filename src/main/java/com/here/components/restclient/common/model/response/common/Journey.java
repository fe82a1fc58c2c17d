/*
 * Summarizes one journey as parsed by Gson: its duration, distance, intermediate count and list of
 * stops. All four fields are nullable boxed values or references that pass unchanged through
 * getters and setters, and toString prints them in declaration order.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

/**
 * Journey information: duration, distance, intermediate count and stops.
 */
public class Journey {

    @SerializedName("duration")
    @Expose
    @Nullable
    public TimeDelta m_duration;

    @SerializedName("distance")
    @Expose
    @Nullable
    public Integer m_distance;

    /**
     * Boxed Integer so a missing "intermediate" key reads as null, distinct from zero.
     */
    @SerializedName("intermediate")
    @Expose
    @Nullable
    public Integer m_intermediate;

    /**
     * Read from the singular JSON key "Stop", which must hold an array; null when absent.
     */
    @SerializedName("Stop")
    @Expose
    @Nullable
    public List<Stop> m_stops;

    @Nullable
    public List<Stop> getStops() {
        return m_stops;
    }

    public void setStops(@Nullable List<Stop> stops) {
        m_stops = stops;
    }

    @Nullable
    public TimeDelta getDuration() {
        return m_duration;
    }

    /**
     * getDuration stays nullable: the field starts null and is null whenever the JSON lacks
     * "duration", whatever this setter's annotation says.
     */
    public void setDuration(@NonNull TimeDelta duration) {
        this.m_duration = duration;
    }

    @Nullable
    public Integer getDistance() {
        return m_distance;
    }

    public void setDistance(@Nullable Integer distance) {
        m_distance = distance;
    }

    @Nullable
    public Integer getIntermediate() {
        return m_intermediate;
    }

    public void setIntermediate(@Nullable Integer intermediate) {
        m_intermediate = intermediate;
    }

    @Override
    public String toString() {
        final ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add("m_duration", m_duration);
        toStringHelper.add("m_distance", m_distance);
        toStringHelper.add("m_intermediate", m_intermediate);
        toStringHelper.add("m_stops", m_stops);
        return toStringHelper.toString();
    }
}
