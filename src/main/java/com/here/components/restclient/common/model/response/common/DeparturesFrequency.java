/*
 * Holds the spacing between departures of a frequency-based service, scheduled and real-time
 * minimum and maximum, together with a list of alternative departures, as Gson maps them from the
 * JSON. The class does no computation: getters and setters pass the stored values through
 * unchanged and toString lists them.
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
 *  Departure frequency data:
 *  - min:    Minimum time between scheduled departures
 *  - max:    Maximum time between scheduled departures
 *  - minRT:  Minimum time between real time departures
 *  - maxRT:  Maximum time between real time departures
 *  and the alternative departures.
 */
public class DeparturesFrequency {

    @NonNull
    @SerializedName("AltDep")
    @Expose
    public List<AlternativeDeparture> m_alternativeDepartures;

    /**
     * Boxed Integer so that an absent key stays null rather than becoming 0; callers must
     * null-check before unboxing, as with the other three bounds.
     */
    @Nullable
    @SerializedName("max")
    @Expose
    public Integer m_max;

    @Nullable
    @SerializedName("maxRT")
    @Expose
    public Integer m_maxRT;

    @Nullable
    @SerializedName("min")
    @Expose
    public Integer m_min;

    @Nullable
    @SerializedName("minRT")
    @Expose
    public Integer m_minRT;

    @NonNull
    public List<AlternativeDeparture> getAlternativeDepartures() {
        return m_alternativeDepartures;
    }

    @Nullable
    public Integer getMax() {
        return m_max;
    }

    @Nullable
    public Integer getMaxRT() {
        return m_maxRT;
    }

    @Nullable
    public Integer getMin() {
        return m_min;
    }

    @Nullable
    public Integer getMinRT() {
        return m_minRT;
    }

    public void setAlternativeDepartures(@NonNull List<AlternativeDeparture> alternativeDepartures) {
        m_alternativeDepartures = alternativeDepartures;
    }

    public void setMax(@Nullable Integer max) {
        m_max = max;
    }

    public void setMaxRT(@Nullable Integer maxRT) {
        m_maxRT = maxRT;
    }

    public void setMin(@Nullable Integer min) {
        m_min = min;
    }

    public void setMinRT(@Nullable Integer minRT) {
        m_minRT = minRT;
    }

    @Override
    public String toString() {
        final ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add("m_alternativeDepartures", m_alternativeDepartures);
        toStringHelper.add("m_max", m_max);
        toStringHelper.add("m_maxRT", m_maxRT);
        toStringHelper.add("m_min", m_min);
        toStringHelper.add("m_minRT", m_minRT);
        return toStringHelper.toString();
    }
}
