/*
 * Base for transit route segments that are written out as JSON. It holds an action, an optional
 * duration, departure times and a destination. toJson always writes the type and leaves out each
 * other field that still holds its default: a duration of -1, no departure times, or a null or
 * empty destination. The subclass extends toJson by adding its own keys to the object this method
 * returns.
 */
package com.here.components.routing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TransitRouteSegment {

    public static final int INVALID_DURATION = -1;
    public static final String TYPE_KEY = "type";
    public static final String DURATION_KEY = "duration";
    public static final String DEPARTURE_TIMES_KEY = "departureTimes";
    public static final String DESTINATION_KEY = "destination";
    public long m_duration = INVALID_DURATION;
    /**
     * Starts empty and only grows through addDepartureTime; an empty list keeps the
     * departure-times key out of the JSON.
     */
    public @NonNull List<Long> m_departureTimes = new ArrayList<>();
    public @Nullable String m_destination;
    public @NonNull TransitManeuverAction m_action;

    public TransitRouteSegment(@NonNull TransitManeuverAction action) {
        super();
        m_action = action;
    }

    public void addDepartureTime(long unixTimestampMilliseconds) {
        m_departureTimes.add(unixTimestampMilliseconds);
    }

    @NonNull
    public TransitManeuverAction getAction() {
        return m_action;
    }

    @NonNull
    public List<Long> getDepartureTimes() {
        // Returns the live list, so changes made by callers show up in later toJson output.
        return m_departureTimes;
    }

    public @Nullable String getDestination() {
        return m_destination;
    }

    public long getDuration() {
        return m_duration;
    }

    public void setAction(@NonNull TransitManeuverAction action) {
        m_action = action;
    }

    public void setDestination(@NonNull String destination) {
        m_destination = destination;
    }

    public void setDuration(long durationSeconds) {
        m_duration = durationSeconds;
    }

    public @NonNull JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The action is written by its toString value, so the JSON type follows the enum
        // constant's string form.
        jsonObject.put(TYPE_KEY, getAction().toString());
        if (getDuration() != INVALID_DURATION) {
            jsonObject.put(DURATION_KEY, getDuration());
        }
        if (!getDepartureTimes().isEmpty()) {
            JSONArray jsonArray = new JSONArray(getDepartureTimes());
            jsonObject.put(DEPARTURE_TIMES_KEY, jsonArray);
        }
        String destination = getDestination();
        if (!TextUtils.isEmpty(destination)) {
            jsonObject.put(DESTINATION_KEY, destination);
        }
        return jsonObject;
    }
}
