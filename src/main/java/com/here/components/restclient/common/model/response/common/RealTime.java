/*
 * Holds the real-time values Gson reads for a stop: arrival and departure Date objects, three
 * Switch flags, a platform string, and a Token read from the "status" key. The fields are public
 * and paired with getters and setters that pass values through unchanged. toString lists all seven
 * fields in declaration order.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.publictransit.model.Switch;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.Date;

public class RealTime {

    /**
     * Gson turns the "arr" value into a Date using whatever date format or adapter the Gson
     * instance was built with; a string in a format it does not match makes parsing fail.
     */
    @Expose
    @SerializedName("arr")
    @NonNull
    public Date m_arr;

    /**
     * Unlike m_arr, this may be null, so check the result of getDep before use.
     */
    @Expose
    @SerializedName("dep")
    @Nullable
    public Date m_dep;

    @Expose
    @SerializedName("has_arr")
    @NonNull
    public Switch m_hasArr;

    @Expose
    @SerializedName("has_dep")
    @NonNull
    public Switch m_hasDep;

    @Expose
    @SerializedName("new_stop")
    @NonNull
    public Switch m_newStop;

    /**
     * Kept as raw text; it is not parsed into a number here.
     */
    @Expose
    @SerializedName("platform")
    @NonNull
    public String m_platform;

    /**
     * The field name differs from its JSON key: the value comes from "status", not "token".
     */
    @Expose
    @SerializedName("status")
    @NonNull
    public Token m_token;

    @NonNull
    public Date getArr() {
        return m_arr;
    }

    @Nullable
    public Date getDep() {
        return m_dep;
    }

    @NonNull
    public Switch getHasArr() {
        return m_hasArr;
    }

    @NonNull
    public Switch getHasDep() {
        return m_hasDep;
    }

    @NonNull
    public Switch getNewStop() {
        return m_newStop;
    }

    @NonNull
    public String getPlatform() {
        return m_platform;
    }

    @NonNull
    public Token getToken() {
        return m_token;
    }

    public void setArr(@NonNull final Date arr) {
        m_arr = arr;
    }

    public void setDep(@NonNull final Date dep) {
        m_dep = dep;
    }

    public void setHasArr(@NonNull final Switch hasArr) {
        m_hasArr = hasArr;
    }

    public void setHasDep(@NonNull final Switch hasDep) {
        m_hasDep = hasDep;
    }

    public void setNewStop(@NonNull final Switch newStop) {
        m_newStop = newStop;
    }

    public void setPlatform(@NonNull final String platform) {
        m_platform = platform;
    }

    public void setToken(@NonNull final Token token) {
        m_token = token;
    }

    @Override
    public String toString() {
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_arr", m_arr);
        helper.add("m_dep", m_dep);
        helper.add("m_hasArr", m_hasArr);
        helper.add("m_hasDep", m_hasDep);
        helper.add("m_newStop", m_newStop);
        helper.add("m_platform", m_platform);
        helper.add("m_token", m_token);
        return helper.toString();
    }
}
