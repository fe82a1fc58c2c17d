/*
 * Gson-mapped real-time record for a departure, made of an estimated date and a status string.
 * isCancelled is true only for the exact status "cancelled", and a null status counts as not
 * cancelled.
 */
package com.here.components.transit.nearby;

import com.google.gson.annotations.SerializedName;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.Date;

public class RealTime {
    @SerializedName("@dep")
    public Date m_date;

    @SerializedName("@status")
    public String m_status;

    @SuppressFBWarnings("EI_EXPOSE_REP")
    public Date getDate() {
        return m_date;
    }

    public boolean isCancelled() {
        if (null != m_status) {
            return m_status.equals("cancelled");
        }
        return false;
    }
}
