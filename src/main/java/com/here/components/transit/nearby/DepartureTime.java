/*
 * Pairs a planned time with an optional real-time estimate for one departure, and MultiDeparture
 * builds one per kept departure of a line. getAvailableTime prefers the estimate and falls back to
 * the plan, so it yields null only if the constructor was given a null planned time.
 */
package com.here.components.transit.nearby;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.annotations.SuppressFBWarnings;

import java.util.Date;

public class DepartureTime {

    @NonNull
    public Date m_time;

    @Nullable
    public Date m_realTime;

    @SuppressFBWarnings("EI_EXPOSE_REP2")
    public DepartureTime(@NonNull Date time, @Nullable Date realTime) {
        this.m_time = time;
        this.m_realTime = realTime;
    }

    /**
     * @return Planned time if real time is not accessible, real time if it is.
     */
    @SuppressFBWarnings("EI_EXPOSE_REP")
    @NonNull
    public Date getAvailableTime() {
        return null != m_realTime ? m_realTime : m_time;
    }

    @SuppressFBWarnings("EI_EXPOSE_REP")
    @NonNull
    public Date getPlannedTime() {
        return m_time;
    }

    public boolean isRealTime() {
        return null != this.m_realTime;
    }
}
