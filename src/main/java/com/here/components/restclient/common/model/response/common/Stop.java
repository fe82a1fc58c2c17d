/*
 * Holds one stop of a parsed response. Gson fills the public fields from the JSON keys named in
 * each SerializedName. The getters, setters and toString only read or replace those fields, with
 * no checks.
 */
package com.here.components.restclient.common.model.response.common;

import com.here.utils.ToStringHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


import java.util.Date;

public class Stop {

    /**
     * Arrival and departure times are separate and either may be absent, so callers must handle
     * null on each.
     */
    @Expose
    @SerializedName("arr")
    @Nullable
    public Date m_arr;

    @Expose
    @SerializedName("dep")
    @Nullable
    public Date m_dep;

    @Expose
    @SerializedName("RT")
    @Nullable
    public RealTime m_realTime;

    /**
     * NonNull here is a lint hint only; nothing at runtime stops Gson from leaving this null when
     * the JSON lacks the key.
     */
    @Expose
    @SerializedName("Stn")
    @NonNull
    public Station m_station;

    @Nullable
    public Date getArr() {
        return m_arr;
    }

    @Nullable
    public Date getDep() {
        return m_dep;
    }

    @Nullable
    public RealTime getRealTime() {
        return m_realTime;
    }

    @NonNull
    public Station getStation() {
        return m_station;
    }

    public void setArr(@Nullable Date arr) {
        m_arr = arr;
    }

    public void setDep(@Nullable Date dep) {
        m_dep = dep;
    }

    public void setRealTime(@Nullable RealTime realTime) {
        m_realTime = realTime;
    }

    public void setStation(@NonNull Station station) {
        m_station = station;
    }

    @Override
    public String toString() {
        final ToStringHelper result = new ToStringHelper(getClass().getSimpleName());
        result.add("m_arr", m_arr);
        result.add("m_dep", m_dep);
        result.add("m_realTime", m_realTime);
        result.add("m_station", m_station);
        return result.toString();
    }
}
