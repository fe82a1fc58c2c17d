/*
 * Wraps the list of Transport entries that Gson reads from the JSON key "Transport". The list is
 * null when the key is absent. The getter returns the very list the setter stored, so callers
 * share it with this object.
 */
package com.here.components.restclient.common.model.response.common;

import com.here.utils.ToStringHelper;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


import java.util.List;

public class Transports {

    @Expose
    @SerializedName("Transport")
    @Nullable
    public List<Transport> m_transports;

    @Nullable
    public List<Transport> getTransports() {
        return m_transports;
    }

    public void setTransports(@Nullable final List<Transport> transports) {
        m_transports = transports;
    }

    @Override
    public String toString() {
        final ToStringHelper result = new ToStringHelper(getClass().getSimpleName());
        result.add("m_transports", m_transports);
        return result.toString();
    }

}
