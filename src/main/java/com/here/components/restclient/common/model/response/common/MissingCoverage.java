/*
 * Pairs a type string with an optional Operator and a list of Transport entries, all read by Gson.
 * Every field is nullable, so callers must check each getter's result before use, and toString
 * prints the three fields in declaration order.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

public class MissingCoverage {

    @Expose
    @SerializedName("type")
    @Nullable
    public String m_type;

    /**
     * Read from the "Op" key, the same key Operators uses for its list, but here it holds a single
     * Operator object.
     */
    @Expose
    @SerializedName("Op")
    @Nullable
    public Operator m_operator;

    @Expose
    @SerializedName("Transport")
    @Nullable
    public List<Transport> m_transports;

    @Nullable
    public Operator getOperator() {
        return m_operator;
    }

    @Nullable
    public List<Transport> getTransports() {
        return m_transports;
    }

    @Nullable
    public String getType() {
        return m_type;
    }

    public void setOperator(@Nullable final Operator operator) {
        m_operator = operator;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getTransports.
     */
    public void setTransports(@Nullable final List<Transport> transports) {
        m_transports = transports;
    }

    public void setType(@Nullable final String type) {
        m_type = type;
    }

    @Override
    public String toString() {
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_type", m_type);
        helper.add("m_operator", m_operator);
        helper.add("m_transports", m_transports);
        return helper.toString();
    }
}
