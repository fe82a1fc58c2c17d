/*
 * Models one block of upcoming departures: a required Departure list from "Dep", plus the
 * Operators and Attributions blocks that may come with it. MultiNextDeparture nests one of these
 * per station, and Operators in turn wraps a list of Operator records. The fields are public and
 * filled by Gson, with plain getters and setters over them.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

public class NextDepartures {

    @Expose
    @SerializedName("Dep")
    @NonNull
    public List<Departure> m_departures;

    @Expose
    @SerializedName("Operators")
    @Nullable
    public Operators m_operators;

    @Expose
    @SerializedName("Attributions")
    @Nullable
    public Attributions m_attributions;

    @Nullable
    public Attributions getAttributions() {
        return m_attributions;
    }

    @NonNull
    public List<Departure> getDeps() {
        return m_departures;
    }

    @Nullable
    public Operators getOperators() {
        return m_operators;
    }

    public void setAttributions(@Nullable final Attributions attributions) {
        m_attributions = attributions;
    }

    public void setDeps(@NonNull final List<Departure> departures) {
        m_departures = departures;
    }

    public void setOperators(@Nullable final Operators operators) {
        m_operators = operators;
    }

    @Override
    public String toString() {
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_departures", m_departures);
        helper.add("m_operators", m_operators);
        helper.add("m_attributions", m_attributions);
        return helper.toString();
    }
}
