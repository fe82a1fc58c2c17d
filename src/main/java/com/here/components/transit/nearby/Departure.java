/*
 * Gson-mapped departure entry holding a planned time, an optional real-time record and the line it
 * serves. getAvailableTime picks the time to show: the real-time date when there is one, null when
 * the real-time record marks a cancellation without a date, and otherwise the planned time.
 */
package com.here.components.transit.nearby;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.Date;

public class Departure {
    @SerializedName("RT")
    public RealTime m_realTime;

    @SerializedName("@time")
    public Date m_time;

    @SerializedName("Line")
    public Line m_line;

    /**
     * @return Planned time if real time is not accessible, real time if it is,
     *         null if the departure is cancelled without a real time.
     */
    @SuppressFBWarnings("EI_EXPOSE_REP")
    @Nullable
    public Date getAvailableTime() {
        if (null != m_realTime) {
            if (null != m_realTime.getDate()) {
                return m_realTime.getDate();
            } else if (m_realTime.isCancelled()) {
                // Returning null here lets MultiDeparture.toNearbyLines drop cancelled departures.
                // A cancelled record that still carries a date takes the branch above and keeps
                // its date.
                return null;
            }
        }
        return m_time;
    }

    public Line getLine() {
        return m_line;
    }

    @SuppressFBWarnings("EI_EXPOSE_REP")
    public RealTime getRealTime() {
        return m_realTime;
    }

    @SuppressFBWarnings("EI_EXPOSE_REP")
    public Date getTime() {
        return m_time;
    }

    public void setLine(Line line) {
        m_line = line;
    }

    @VisibleForTesting
    @SuppressFBWarnings("EI_EXPOSE_REP2")
    public void setTime(Date time) {
        m_time = time;
    }
}
