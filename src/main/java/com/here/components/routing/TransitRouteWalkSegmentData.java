/*
 * Walking segment that adds a numeric distance and optional display text to TransitRouteSegment
 * and writes both into the JSON built by the parent's toJson.
 */
package com.here.components.routing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class TransitRouteWalkSegmentData extends TransitRouteSegment {
    @NonNull
    public static final String DISTANCE_TEXT_KEY = "distance";
    @NonNull
    public static final String DISTANCE_KEY = "distanceValue";
    /**
     * Stays 0 until setDistance is called.
     */
    public long m_distance;
    @Nullable
    public String m_distanceText;

    public TransitRouteWalkSegmentData(@NonNull TransitManeuverAction action) {
        super(action);
    }

    public long getDistance() {
        return m_distance;
    }

    @Nullable
    public String getDistanceText() {
        return m_distanceText;
    }

    public void setDistance(long distance) {
        m_distance = distance;
    }

    public void setDistanceText(@NonNull String distanceText) {
        m_distanceText = distanceText;
    }

    @Override
    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        String distanceText = getDistanceText();
        // The text key is left out when the text is null or empty, but distanceValue is always
        // written, even when it is 0.
        if (!TextUtils.isEmpty(distanceText)) {
            json.put(DISTANCE_TEXT_KEY, distanceText);
        }
        json.put(DISTANCE_KEY, getDistance());
        return json;
    }
}
