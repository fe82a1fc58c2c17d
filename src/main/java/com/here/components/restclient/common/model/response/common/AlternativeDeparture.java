/*
 * Describes one alternative departure: an optional Transport, a Date from "time" and a RealTime
 * object from "RT", all nullable and filled by Gson. How the "time" string becomes a Date depends
 * on the date settings of the Gson instance in use, not on this class.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.Date;

public class AlternativeDeparture {
    @Expose
    @SerializedName("Transport")
    @Nullable
    public Transport m_transport;
    @Expose
    @SerializedName("time")
    @Nullable
    public Date m_time;
    @Expose
    @SerializedName("RT")
    @Nullable
    public RealTime m_realTime;

    public AlternativeDeparture() {
    }

    public
    @Nullable
    RealTime getRealTime() {
        return m_realTime;
    }

    public
    @Nullable
    Date getTime() {
        return m_time;
    }

    public
    @Nullable
    Transport getTransport() {
        return m_transport;
    }

    public void setRealTime(@Nullable RealTime realTime) {
        m_realTime = realTime;
    }

    public void setTime(@Nullable Date time) {
        m_time = time;
    }

    public void setTransport(@Nullable Transport transport) {
        m_transport = transport;
    }

    @Override
    public String toString() {
        // Prints time and realTime first and transport last, an order that differs from the field
        // declarations.
        ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_time", m_time);
        helper.add("m_realTime", m_realTime);
        helper.add("m_transport", m_transport);
        return helper.toString();
    }
}
