/*
 * Carries the data of a public transit station departures command: the request parameters and the
 * result fields that the operation fills in. getRequestParameters serializes the parameters, and
 * getResultData builds the result object from the station id, name, coordinates and transit lines
 * set through the setters. On a JSONException both methods set the result code to ERROR and return
 * null.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class used to create JSON data for getting public transportation
 * station departures by
 * {@link com.here.components.sap.GetPtStationDeparturesOperation}
 */
public class GetPtStationDeparturesCommand extends ServiceCommand {

    @NonNull
    public static final String COMMAND_NAME = "GetPtStationDepartures";

    @NonNull
    public static final String STATION_ID_KEY = "stationId";

    @NonNull
    public static final String STATION_NAME_KEY = "stationName";

    @NonNull
    public static final String STATION_COORDINATES_KEY = "coordinates";

    @NonNull
    public static final String TRANSIT_LINES_KEY = "lines";

    /**
     * May be null; in that case getRequestParameters returns null without setting an error.
     */
    @Nullable
    public GetPtStationDeparturesParameters m_parameters;

    @Nullable
    public String m_stationId;

    @Nullable
    public String m_stationName;

    @Nullable
    public GeoCoordinate m_stationCoordinates;

    @Nullable
    public List<TransitLineData> m_transitLines;

    /**
     * Registers the command under COMMAND_NAME and stores the parameters for getRequestParameters.
     */
    public GetPtStationDeparturesCommand(@Nullable GetPtStationDeparturesParameters parameters) {
        super(COMMAND_NAME);
        m_parameters = parameters;
    }

    /**
     * Returns request command parameters as {@link JSONObject} or null on error
     *
     * @return {@link JSONObject} with request parameters or null on JSON parsing errors
     */
    @Nullable
    @Override
    public JSONObject getRequestParameters() {
        try {
            // A null parameter set gives null, just as a serialization error does; only the error
            // case also marks the result code as ERROR.
            return m_parameters != null
                    ? m_parameters.toJson()
                    : null;
        } catch (JSONException e) {
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }
    }

    /**
     * Returns command result data as {@link JSONObject} or null on error
     *
     * @return {@link JSONObject} in the format:
     * <pre>
     * {
     *     {@link #STATION_ID_KEY}: [String],
     *     {@link #STATION_NAME_KEY}: [String],
     *     {@link #STATION_COORDINATES_KEY}: [JSONObject or null],
     *     {@link #TRANSIT_LINES_KEY}: [
     *         {@link TransitLineData}::toJson(),
     *         {@link TransitLineData}::toJson()
     *     ]
     * }
     * </pre>
     * or null on error.
     */
    @Nullable
    @Override
    public JSONObject getResultData() {
        // Keys whose values are empty or null are left out rather than written as empty values.
        JSONObject results = new JSONObject();
        try {
            String stationId = getStationId();
            // TextUtils.isEmpty treats both null and "" as empty, so neither kind of id is
            // written.
            if (!TextUtils.isEmpty(stationId)) {
                results.put(STATION_ID_KEY, stationId);
            }

            String stationName = getStationName();
            if (!TextUtils.isEmpty(stationName)) {
                results.put(STATION_NAME_KEY, stationName);
            }

            // putOpt skips the key when the converter returns null, for example when no
            // coordinates were set.
            results.putOpt(STATION_COORDINATES_KEY,
                    JsonGeoCoordinateConverter.toJson(getStationCoordinates())
            );

            List<TransitLineData> transitLines = getTransitLines();
            // The lines key is written only for a non-empty list. Null entries and entries whose
            // toJson returns null are skipped, so [a, null, b] gives an array of two, and a list
            // of nothing but nulls gives an empty array under the key.
            if (transitLines != null && !transitLines.isEmpty()) {
                JSONArray linesJson = new JSONArray();
                for (TransitLineData data : transitLines) {
                    if (data == null) {
                        continue;
                    }

                    JSONObject lineJson = data.toJson();
                    if (lineJson == null) {
                        continue;
                    }
                    linesJson.put(lineJson);
                }

                results.put(TRANSIT_LINES_KEY, linesJson);
            }

        } catch (JSONException e) {
            // One bad line or field discards the whole result, not just that entry.
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }

        return results;
    }

    @Nullable
    public GeoCoordinate getStationCoordinates() {
        return m_stationCoordinates;
    }

    @Nullable
    public String getStationId() {
        return m_stationId;
    }

    @Nullable
    public String getStationName() {
        return m_stationName;
    }

    @Nullable
    public List<TransitLineData> getTransitLines() {
        return m_transitLines;
    }

    public void setStationCoordinates(@Nullable GeoCoordinate stationCoordinates) {
        m_stationCoordinates = stationCoordinates;
    }

    public void setStationId(@Nullable String stationId) {
        m_stationId = stationId;
    }

    public void setStationName(@Nullable String stationName) {
        m_stationName = stationName;
    }

    /**
     * The list is stored as passed, so later changes to it show up in getResultData.
     */
    public void setTransitLines(@Nullable List<TransitLineData> transitLines) {
        m_transitLines = transitLines;
    }
}
