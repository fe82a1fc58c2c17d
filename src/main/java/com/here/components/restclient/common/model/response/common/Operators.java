/*
 * Wraps the JSON array under "Op" so Gson can map it to a list of Operator records. NextDepartures
 * holds one of these as an optional block.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

public class Operators {

    @Expose
    @SerializedName("Op")
    @NonNull
    public List<Operator> m_operators;

    @NonNull
    public List<Operator> getOperators() {
        return m_operators;
    }

    /**
     * Keeps the given list reference without copying it, so the caller and this object share the
     * list.
     */
    public void setOperators(@NonNull final List<Operator> operators) {
        m_operators = operators;
    }

    @Override
    public String toString() {
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_operators", m_operators);
        return helper.toString();
    }
}
