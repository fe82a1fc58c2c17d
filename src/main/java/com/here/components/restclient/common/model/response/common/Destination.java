/*
 * Models the arrival end of a transit result as Gson reads it: platform, scheduled time, real-time
 * data, address, station, access point and activities. It mirrors the place and time fields of
 * Departure but has no journey context, transport or frequency, and no method that merges
 * real-time and scheduled times, so callers must choose between getTime and getRealTime
 * themselves. Every field is public and nullable.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.Date;

public class Destination {

    @Nullable
    @Expose
    @SerializedName("platform")
    public String m_platform;

    /**
     * Scheduled arrival time; real-time data, if any, sits separately in m_realTime and is not
     * merged here.
     */
    @Nullable
    @Expose
    @SerializedName("time")
    public Date m_time;

    @Nullable
    @Expose
    @SerializedName("RT")
    public RealTime m_realTime;

    @Nullable
    @Expose
    @SerializedName("Addr")
    public Address m_address;

    @Nullable
    @Expose
    @SerializedName("Stn")
    public Station m_station;

    @Nullable
    @Expose
    @SerializedName("AP")
    public TransitAccessPointInfo m_transitAccessPointInfo;

    /**
     * Parsed from the "Activities" key; Gson matches on that annotation value, not on the Java
     * field name.
     */
    @Nullable
    @Expose
    @SerializedName("Activities")
    public Activities m_activitiess;

    @Nullable
    public Activities getActivitiess() {
        return m_activitiess;
    }

    public void setActivitiess(@Nullable final Activities activitiess) {
        m_activitiess = activitiess;
    }

    public void setPlatform(@Nullable final String platform) {
        m_platform = platform;
    }

    public void setTime(@Nullable final Date time) {
        m_time = time;
    }

    public void setRealTime(@Nullable final RealTime realTime) {
        m_realTime = realTime;
    }

    public void setAddress(@Nullable final Address address) {
        m_address = address;
    }

    @Nullable
    public String getPlatform() {
        return m_platform;
    }

    @Nullable
    public Date getTime() {
        return m_time;
    }

    @Nullable
    public RealTime getRealTime() {
        return m_realTime;
    }

    @Nullable
    public Address getAddress() {
        return m_address;
    }

    @Nullable
    public Station getStation() {
        return m_station;
    }

    public void setStation(@Nullable final Station station) {
        m_station = station;
    }

    @Nullable
    public TransitAccessPointInfo getTransitAccessPointInfo() {
        return m_transitAccessPointInfo;
    }

    public void setTransitAccessPointInfo(@Nullable final TransitAccessPointInfo transitAccessPointInfo) {
        m_transitAccessPointInfo = transitAccessPointInfo;
    }

    @Override
    public String toString() {
        // Includes every field, the scheduled time too, in declaration order.
        final ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add("m_platform", m_platform);
        toStringHelper.add("m_time", m_time);
        toStringHelper.add("m_realTime", m_realTime);
        toStringHelper.add("m_address", m_address);
        toStringHelper.add("m_station", m_station);
        toStringHelper.add("m_transitAccessPointInfo", m_transitAccessPointInfo);
        toStringHelper.add("m_activitiess", m_activitiess);
        return toStringHelper.toString();
    }
}
