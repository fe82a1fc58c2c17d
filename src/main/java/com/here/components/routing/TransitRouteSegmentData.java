/*
 * Extends the base segment with station, line, platform and stop-count details and appends them to
 * the base JSON. A value is written only when it is meaningful: strings when non-empty, station
 * IDs when non-null, the location and transit type when set, and the stop count when positive.
 * Setters store values directly without checks, so the JSON reflects whatever was last set.
 */
package com.here.components.routing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.transit.TransitType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransitRouteSegmentData extends TransitRouteSegment {
    public static final int INVALID_STOP_COUNT_VALUE = -1;
    public static final String STATION_NAME_KEY = "stationName";
    public static final String LINE_NAME_KEY = "lineName";
    public static final String LINE_DIRECTION_KEY = "lineDirection";
    public static final String DEPARTURE_PLATFORM_KEY = "departurePlatform";
    public static final String STATION_LOCATION_KEY = "coordinates";
    public static final String LINE_COLOR_KEY = "lineColor";
    public static final String STOPS_COUNT_KEY = "stopsCount";
    public static final String LINE_TRANSIT_TYPE_KEY = "transitType";
    @NonNull public static final String STATION_ID_KEY = "stationId";
    @NonNull public static final String DESTINATION_STATION_ID_KEY = "destinationStationId";
    public @Nullable String m_lineName;
    public @Nullable String m_lineDirection;
    public @Nullable String m_departurePlatform;
    public @Nullable String m_stationName;
    public @Nullable String m_stationId;
    public @Nullable String m_destinationStationId;
    public @Nullable GeoCoordinate m_stationLocation;
    public @Nullable String m_lineColor;
    /**
     * INVALID_STOP_COUNT_VALUE marks an unknown count. Because toJson writes only positive counts,
     * both -1 and 0 are left out.
     */
    public int m_stopsCount = INVALID_STOP_COUNT_VALUE;
    public @Nullable TransitType m_lineTransitType;

    public TransitRouteSegmentData(@NonNull TransitManeuverAction action) {
        super(action);
    }

    public @Nullable String getLineName() {
        return m_lineName;
    }

    public @Nullable String getLineDirection() {
        return m_lineDirection;
    }

    public @Nullable String getDeparturePlatform() {
        return m_departurePlatform;
    }

    public @Nullable String getStationName() {
        return m_stationName;
    }

    @Nullable
    public String getStationId() {
        return m_stationId;
    }

    public @Nullable String getDestinationStationId() {
        return m_destinationStationId;
    }

    public @Nullable GeoCoordinate getStationLocation() {
        return m_stationLocation;
    }

    public @Nullable String getLineColor() {
        return m_lineColor;
    }

    public @Nullable TransitType getLineTransitType () {
        return m_lineTransitType;
    }

    public int getStopsCount() {
        return m_stopsCount;
    }

    public void setLineName(@NonNull String lineName) {
        m_lineName = lineName;
    }

    public void setLineDirection(@NonNull String lineDirection) {
        m_lineDirection = lineDirection;
    }

    public void setDeparturePlatform(@NonNull String departurePlatform) {
        m_departurePlatform = departurePlatform;
    }

    public void setStationName(@NonNull String stationName) {
        m_stationName = stationName;
    }

    public void setStationId(@Nullable String stationId) {
        m_stationId = stationId;
    }

    public void setDestinationStationId(@Nullable String stationId) {
        m_destinationStationId = stationId;
    }

    public void setStationLocation(@NonNull GeoCoordinate stationLocation) {
        m_stationLocation = stationLocation;
    }

    public void setLineColor(@NonNull String lineColor) {
        m_lineColor = lineColor;
    }

    public void setLineTransitType(@NonNull TransitType lineTransitType) {
        m_lineTransitType = lineTransitType;
    }

    public void setStopsCount(int stopsCount) {
        m_stopsCount = stopsCount;
    }

    @Override
    public @NonNull JSONObject toJson() throws JSONException {
        // Starts from the base object, so the type, duration, departure times and destination keys
        // sit in the same object as the keys added here.
        JSONObject jsonObject = super.toJson();
        String stationName = getStationName();
        if (!TextUtils.isEmpty(stationName)) {
            jsonObject.put(STATION_NAME_KEY, stationName);
        }
        // org.json putOpt skips a null value, so an ID is written whenever it is non-null, even as
        // an empty string. The name fields differ, since they are filtered with TextUtils.isEmpty.
        jsonObject.putOpt(STATION_ID_KEY, getStationId());
        jsonObject.putOpt(DESTINATION_STATION_ID_KEY, getDestinationStationId());
        GeoCoordinate stationLocation = getStationLocation();
        if (stationLocation != null) {
            // Encoded as a three-element array in latitude, longitude, altitude order, for example
            // [52.5, 13.4, 0.0], so the position of each number carries its meaning.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(stationLocation.getLatitude());
            jsonArray.put(stationLocation.getLongitude());
            jsonArray.put(stationLocation.getAltitude());
            jsonObject.put(STATION_LOCATION_KEY, jsonArray);
        }
        String lineName = getLineName();
        if (!TextUtils.isEmpty(lineName)) {
            jsonObject.put(LINE_NAME_KEY, lineName);
        }
        String lineDirection = getLineDirection();
        if (!TextUtils.isEmpty(lineDirection)) {
            jsonObject.put(LINE_DIRECTION_KEY, lineDirection);
        }
        String departurePlatform = getDeparturePlatform();
        if (!TextUtils.isEmpty(departurePlatform)) {
            jsonObject.put(DEPARTURE_PLATFORM_KEY, departurePlatform);
        }
        String lineColor = getLineColor();
        if (!TextUtils.isEmpty(lineColor)) {
            jsonObject.put(LINE_COLOR_KEY, lineColor);
        }
        int stopsCount = getStopsCount();
        if (stopsCount > 0) {
            jsonObject.put(STOPS_COUNT_KEY, stopsCount);
        }
        TransitType transitType = getLineTransitType();
        if (transitType != null) {
            // The transit type is stored as its getValue result, not as the enum name.
            jsonObject.put(LINE_TRANSIT_TYPE_KEY, transitType.getValue());
        }
        return jsonObject;
    }
}
