/*
 * Describes one transit line (name, direction, transit type and optional colours) together with
 * its list of departures, and serializes it to a JSON object. Departures are appended with
 * addDeparture and kept in insertion order. toJson writes each one through
 * TransitLineDepartureData.toJson into a departures array. Any JSONException during the
 * conversion, including one raised by a departure, is caught and turned into a null result instead
 * of a partial object.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.transit.TransitType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransitLineData {
    @NonNull
    public static final String LINE_DIRECTION_KEY = "lineDirection";
    @NonNull
    public static final String LINE_COLOR_KEY = "lineColor";
    @NonNull
    public static final String LINE_TEXT_COLOR_KEY = "lineTextColor";
    @NonNull
    public static final String LINE_NAME_KEY = "line";
    @NonNull
    public static final String TRANSIT_TYPE_KEY = "transitType";
    @NonNull
    public static final String DEPARTURES_KEY = "departures";

    @NonNull
    public final List<TransitLineDepartureData> m_departures = new ArrayList<>();
    @NonNull
    public final String m_lineName;
    @NonNull
    public final String m_lineDirection;
    @NonNull
    public final TransitType m_transitType;
    @Nullable
    public String m_lineColor;
    @Nullable
    public String m_lineTextColor;

    /**
     * Name, direction and type are fixed at construction; the colours start null and are set only
     * through their setters.
     */
    public TransitLineData(@NonNull final String lineName,
                           @NonNull final String lineDirection,
                           @NonNull final TransitType transitType) {
        m_lineName = lineName;
        m_lineDirection = lineDirection;
        m_transitType = transitType;
    }

    public void addDeparture(TransitLineDepartureData departure) {
        m_departures.add(departure);
    }

    @NonNull
    public List<TransitLineDepartureData> getDepartures() {
        return m_departures;
    }

    @Nullable
    public String getLineColor() {
        return m_lineColor;
    }

    @NonNull
    public String getLineDirection() {
        return m_lineDirection;
    }

    @NonNull
    public String getLineName() {
        return m_lineName;
    }

    @Nullable
    public String getLineTextColor() {
        return m_lineTextColor;
    }

    @NonNull
    public TransitType getTransitType() {
        return m_transitType;
    }

    public void setLineColor(@Nullable String lineColor) {
        this.m_lineColor = lineColor;
    }

    public void setLineTextColor(@Nullable String lineTextColor) {
        this.m_lineTextColor = lineTextColor;
    }

    @Nullable
    public JSONObject toJson() {
        final JSONObject transitLineDataJson = new JSONObject();

        try {
            transitLineDataJson.put(LINE_NAME_KEY, getLineName());
            transitLineDataJson.put(LINE_DIRECTION_KEY, getLineDirection());

            final String lineColor = getLineColor();
            // A colour is written only when it is non-null and non-empty, so "" is left out just
            // like null, and a reader must treat a missing key as no colour.
            if (!TextUtils.isEmpty(lineColor)) {
                transitLineDataJson.putOpt(LINE_COLOR_KEY, lineColor);
            }

            final String lineTextColor = getLineTextColor();
            if (!TextUtils.isEmpty(lineTextColor)) {
                transitLineDataJson.putOpt(LINE_TEXT_COLOR_KEY, lineTextColor);
            }

            TransitType transitType = getTransitType();
            if (transitType != null) {
                // The type is written as the value returned by getValue(), not as the enum
                // constant's name.
                transitLineDataJson.put(TRANSIT_TYPE_KEY, transitType.getValue());
            }

            List<TransitLineDepartureData> transitLineDepartures = getDepartures();

            // The departures key is always written; a line with no departures gets an empty array
            // rather than a missing key.
            JSONArray departuresJsonArray = new JSONArray();
            for (TransitLineDepartureData transitLineDeparture : transitLineDepartures) {
                JSONObject transitLineDataJsonObject = transitLineDeparture.toJson();
                departuresJsonArray.put(transitLineDataJsonObject);
            }

            transitLineDataJson.put(DEPARTURES_KEY, departuresJsonArray);

            return transitLineDataJson;
        } catch (JSONException e) {
            return null;
        }
    }
}
