package com.here.app.trafficprobegen.probegen.probeclient;

import com.google.gson.annotations.SerializedName;

/**
 * Contains the timestamp response from the server.
 */
public class TimeStampResponse {
    /**
     * Gson fills this field from the JSON key "timestamp"; the field's own name is not used.
     */
    @SerializedName("timestamp")
    public long m_timestamp;

    public long getTimestamp() {
        return m_timestamp;
    }
}
