/*
 * Models one departure of a transit result as parsed by Gson: scheduled time, real-time data,
 * platform, place (address, station, access point), transport, frequency and activities. Every
 * field is public and nullable, so callers may set it directly or through the setters, with no
 * validation. getAvailableTime is the only method with logic: it merges the real-time record and
 * the schedule into a single time to show.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.Date;

public class Departure {

    /**
     * Opaque context string copied verbatim from the "journey_ctx" key; nothing here parses it.
     */
    @Nullable
    @Expose
    @SerializedName("journey_ctx")
    public String m_journeyCtx;

    @Nullable
    @Expose
    @SerializedName("platform")
    public String m_platform;

    @Nullable
    @Expose
    @SerializedName("Addr")
    public Address m_address;

    /**
     * Scheduled time; getAvailableTime falls back to it when no real-time departure is known.
     */
    @Nullable
    @Expose
    @SerializedName("time")
    public Date m_time;

    /**
     * Real-time data under the "RT" key; when present it can override or cancel the scheduled time
     * in getAvailableTime.
     */
    @Nullable
    @Expose
    @SerializedName("RT")
    public RealTime m_realTime;

    @Nullable
    @Expose
    @SerializedName("Stn")
    public Station m_station;

    @Nullable
    @Expose
    @SerializedName("Transport")
    public Transport m_transport;

    @Nullable
    @Expose
    @SerializedName("AP")
    public TransitAccessPointInfo m_transitAccessPointInfo;

    @Nullable
    @Expose
    @SerializedName("Freq")
    public DeparturesFrequency m_departuresFrequency;

    @Nullable
    @Expose
    @SerializedName("Activities")
    public Activities m_activities;

    @Nullable
    public Activities getActivities() {
        return m_activities;
    }

    public void setActivities(@Nullable final Activities activities) {
        m_activities = activities;
    }

    @Nullable
    public DeparturesFrequency getDeparturesFrequency() {
        return m_departuresFrequency;
    }

    public void setDeparturesFrequency(@Nullable final DeparturesFrequency departuresFrequency) {
        m_departuresFrequency = departuresFrequency;
    }

    /**
     * Returns the real time departure if present, null if the departure is cancelled,
     * otherwise the scheduled time.
     */
    public Date getAvailableTime() {
        // Precedence is real-time departure, then a cancellation token, then the schedule.
        // Example: scheduled 10:00 with RT dep 10:04 gives 10:04; RT without dep but with token
        // CANCELLED gives null; RT without dep and any other token, or no RT at all, gives 10:00.
        if(m_realTime != null) {
            if(m_realTime.getDep() != null) {
                return m_realTime.getDep();
            } else if(m_realTime.getToken()==Token.CANCELLED) {
                // Null here signals cancellation, but null also comes back when m_time itself is
                // absent, so callers cannot tell the two apart from the result alone.
                return null;
            }
        }
        return m_time;
    }

    public void setJourneyCtx(@Nullable final String journeyCtx) {
        m_journeyCtx = journeyCtx;
    }

    public void setPlatform(@Nullable final String platform) {
        m_platform = platform;
    }

    public void setAddress(@Nullable final Address address) {
        m_address = address;
    }

    public void setTime(@Nullable final Date time) {
        m_time = time;
    }

    public void setRealTime(@Nullable final RealTime realTime) {
        m_realTime = realTime;
    }

    @Nullable
    public String getJourneyCtx() {
        return m_journeyCtx;
    }

    @Nullable
    public String getPlatform() {
        return m_platform;
    }

    @Nullable
    public Address getAddress() {
        return m_address;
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
    public Station getStation() {
        return m_station;
    }

    public void setStation(@Nullable Station station) {
        m_station = station;
    }

    @Nullable
    public Transport getTransport() {
        return m_transport;
    }

    public void setTransport(@Nullable Transport transport) {
        m_transport = transport;
    }

    @Nullable
    public TransitAccessPointInfo getTransitAccessPointInfo() {
        return m_transitAccessPointInfo;
    }

    public void setTransitAccessPointInfo(@Nullable TransitAccessPointInfo transitAccessPointInfo) {
        m_transitAccessPointInfo = transitAccessPointInfo;
    }

    @Override
    public String toString() {
        final ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add("m_journeyCtx", m_journeyCtx);
        toStringHelper.add("m_platform", m_platform);
        toStringHelper.add("m_address", m_address);
        toStringHelper.add("m_realTime", m_realTime);
        toStringHelper.add("m_station", m_station);
        toStringHelper.add("m_transport", m_transport);
        toStringHelper.add("m_transitAccessPointInfo", m_transitAccessPointInfo);
        toStringHelper.add("m_departuresFrequency", m_departuresFrequency);
        toStringHelper.add("m_activities", m_activities);
        return toStringHelper.toString();
    }
}
