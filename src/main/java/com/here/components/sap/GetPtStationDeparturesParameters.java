/*
 * Holds the request parameters for a public-transit station departures lookup and converts them to
 * and from a JSONObject. fromJson reads each key with lenient opt* calls and returns null unless
 * the payload has a non-empty station name, a coordinate that JsonGeoCoordinateConverter accepts,
 * and both a request id and a request time. toJson writes the fields back and leaves out optional
 * values that are null or empty. All fields are final and set once in the constructor. An UNKNOWN
 * transit type is held as null in memory and written as an absent key in JSON.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.transit.TransitType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPtStationDeparturesParameters {

    /**
     * These key names are shared by fromJson and toJson, so renaming one changes the JSON format
     * in both directions.
     */
    @NonNull
    public static final String STATION_ID_KEY = "stationId";

    @NonNull
    public static final String STATION_NAME_KEY = "stationName";

    @NonNull
    public static final String STATION_COORDINATES_KEY = "coordinates";

    @NonNull
    public static final String DIRECTION_KEY = "lineDirection";

    @NonNull
    public static final String TRANSIT_TYPE_KEY = "transitType";

    @NonNull
    public static final String LINE_NAME_KEY = "line";

    @NonNull
    public static final String REQUEST_ID_KEY = "requestId";

    @NonNull
    public static final String REQUEST_TIME_KEY = "requestTime";

    /**
     * A null id is left out of toJson's output because toJson writes it with putOpt.
     */
    @Nullable
    public final String m_stationId;
    @NonNull
    public final String m_stationName;
    @NonNull
    public final GeoCoordinate m_stationCoordinate;
    @Nullable
    public final String m_lineName;
    @Nullable
    public final String m_lineDirection;
    @Nullable
    public final TransitType m_transitType;
    /**
     * The constructor accepts any value, but fromJson treats -1 as missing for both the id and the
     * time and never builds an instance from it.
     */
    public final int m_requestId;
    public final long m_requestTime;

    public GetPtStationDeparturesParameters(
            @Nullable final String stationId,
            @NonNull final String stationName,
            @NonNull final GeoCoordinate stationCoordinate,
            @Nullable final String lineName,
            @Nullable final String lineDirection,
            @Nullable final TransitType transitType,
            final int requestId,
            final long requestTime) {
        m_stationId = stationId;
        m_stationName = stationName;
        m_stationCoordinate = stationCoordinate;
        m_lineName = lineName;
        m_lineDirection = lineDirection;
        m_transitType = transitType;
        m_requestId = requestId;
        m_requestTime = requestTime;
    }

    @Nullable
    public static GetPtStationDeparturesParameters fromJson(@NonNull final JSONObject jsonObject) {
        // Passing null as the fallback makes a missing key come back as null instead of an empty
        // string.
        String stationId = jsonObject.optString(STATION_ID_KEY,  null);
        String stationName = jsonObject.optString(STATION_NAME_KEY,  null);
        // optJSONArray yields null when the key is missing or does not hold an array; the
        // converter's result is checked for null below.
        GeoCoordinate stationCoordinate = JsonGeoCoordinateConverter.fromJson(
                        jsonObject.optJSONArray(STATION_COORDINATES_KEY));
        String line = jsonObject.optString(LINE_NAME_KEY,  null);
        String lineDirection = jsonObject.optString(DIRECTION_KEY,  null);
        // The station name and coordinate are the required fields; if either is unusable, the
        // method skips everything else and returns null.
        if (!TextUtils.isEmpty(stationName) && stationCoordinate != null) {
            // A missing key defaults to UNKNOWN's numeric value, so an absent transit type ends up
            // as UNKNOWN here and then as null.
            TransitType transitType = TransitType.valueOf(jsonObject.optInt(TRANSIT_TYPE_KEY,
                    TransitType.UNKNOWN.getValue()));
            if (TransitType.UNKNOWN.equals(transitType)) {
                // Set it to null if it is unknown
                transitType = null;
            }
            // -1 is the sentinel for a missing key, so a payload that sends -1 explicitly is
            // rejected the same way; for example, {"requestId": -1, ...} makes this method return
            // null.
            int requestId = jsonObject.optInt(REQUEST_ID_KEY, -1);
            long requestTime = jsonObject.optLong(REQUEST_TIME_KEY, -1);
            if (requestId != -1 && requestTime != -1) {
                return new GetPtStationDeparturesParameters(
                        stationId,
                        stationName,
                        stationCoordinate,
                        line,
                        lineDirection,
                        transitType,
                        requestId,
                        requestTime
                );
            }
        }
        // Reached when any required field is missing or invalid; callers must handle null as an
        // unusable payload.
        return null;
    }

    @Nullable
    public String getLineDirection() {
        return m_lineDirection;
    }

    @Nullable
    public String getLineName() {
        return m_lineName;
    }

    public int getRequestId() {
        return m_requestId;
    }

    public long getRequestTime() {
        return m_requestTime;
    }

    @NonNull
    public GeoCoordinate getStationCoordinate() {
        return m_stationCoordinate;
    }

    @Nullable
    public String getStationId() {
        return m_stationId;
    }

    @NonNull
    public String getStationName() {
        return m_stationName;
    }

    @Nullable
    public TransitType getTransitType() {
        return m_transitType;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.putOpt(STATION_ID_KEY, m_stationId);
        object.put(STATION_NAME_KEY, m_stationName);

        GeoCoordinate stationCoordinate = m_stationCoordinate;

        // The array order is latitude, longitude, altitude; for an invalid coordinate the key is
        // omitted entirely.
        if (stationCoordinate.isValid()) {
            final JSONArray stationCoordinateJson = new JSONArray();
            stationCoordinateJson.put(stationCoordinate.getLatitude());
            stationCoordinateJson.put(stationCoordinate.getLongitude());
            stationCoordinateJson.put(stationCoordinate.getAltitude());
            object.put(STATION_COORDINATES_KEY, stationCoordinateJson);
        }

        String lineName = getLineName();
        // TextUtils.isEmpty is true for both null and "", so neither value is written.
        if (!TextUtils.isEmpty(lineName)) {
            object.put(LINE_NAME_KEY, lineName);
        }

        String lineDirection = getLineDirection();
        if (!TextUtils.isEmpty(lineDirection)) {
            object.put(DIRECTION_KEY, lineDirection);
        }

        TransitType transitType = getTransitType();
        // Do not set a json value if transitType is null
        if (transitType != null) {
            object.put(TRANSIT_TYPE_KEY, transitType.getValue());
        }

        // The request id and time are written unconditionally, including -1.
        object.put(REQUEST_ID_KEY, m_requestId);
        object.put(REQUEST_TIME_KEY, m_requestTime);

        return object;
    }
}
