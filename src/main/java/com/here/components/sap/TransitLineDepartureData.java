/*
 * Represents one departure of a transit line (its time, an optional platform and whether the data
 * is real-time) and turns it into the JSON object placed in TransitLineData's departures array.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class TransitLineDepartureData {
    @NonNull
    public static final String TIME_KEY = "time";
    @NonNull
    public static final String PLATFORM_KEY = "platform";
    @NonNull
    public static final String REAL_TIME_INFO_KEY = "realTimeInfo";

    public long m_time;
    public String m_platform;
    public boolean m_isRealTimeInfo;

    public TransitLineDepartureData(final long time, @Nullable final String platform,
                                    final boolean isRealTimeInfo) {
        m_time = time;
        m_platform = platform;
        m_isRealTimeInfo = isRealTimeInfo;
    }

    public boolean getIsRealTimeInfo() {
        return m_isRealTimeInfo;
    }

    @Nullable
    public String getPlatform() {
        return m_platform;
    }

    public long getTime() {
        return m_time;
    }

    /**
     * JSONException is declared here rather than caught; TransitLineData.toJson catches it and
     * returns null for the whole line.
     */
    public JSONObject toJson() throws JSONException {
        final JSONObject transitLineDataJson = new JSONObject();

        // The time is written as the raw long without conversion, so its unit is whatever the
        // caller passed to the constructor.
        transitLineDataJson.put(TIME_KEY, getTime());

        final String platform = getPlatform();
        // A null or empty platform leaves the key out, while time and realTimeInfo are always
        // written.
        if (!TextUtils.isEmpty(platform)) {
            transitLineDataJson.putOpt(PLATFORM_KEY, platform);
        }

        transitLineDataJson.put(REAL_TIME_INFO_KEY, getIsRealTimeInfo());

        return transitLineDataJson;
    }
}
