/*
 * Holds position data for a GetCurrentPosition command and serialises it as the command's result
 * data. The setters fill in the place, GPS status and accuracy before getResultData is called. The
 * command carries no request parameters.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCurrentPositionCommand extends ServiceCommand {
    @NonNull
    public static final String COMMAND_NAME = "GetCurrentPosition";

    public static final String LOG_TAG = GetCurrentPositionCommand.class.getSimpleName();

    @NonNull
    public static final String GPS_STATUS_KEY = "gpsStatus";

    @NonNull
    public static final String GPS_ACCURACY_KEY = "gpsAccuracy";

    @NonNull
    public static final String PLACE_KEY = "place";

    @Nullable
    public PlaceData m_placeData;

    /**
     * Defaults to UNKNOWN so that the status key always has a value, even when setGpsStatus is
     * never called.
     */
    @NonNull
    public GpsStatus m_gpsStatus = GpsStatus.UNKNOWN;

    @Nullable
    public float[] m_gpsAccuracy;

    public GetCurrentPositionCommand(@NonNull final ServiceCommandResultCode result) {
        super(COMMAND_NAME, result);
    }

    public void setPlaceData(@NonNull final PlaceData placeData) {
        m_placeData = placeData;
    }

    public void setGpsStatus(@NonNull final GpsStatus gpsStatus) {
        m_gpsStatus = gpsStatus;
    }

    /**
     * Returns null when no accuracy was set, which lets getResultData omit the key through putOpt.
     */
    @Nullable
    private JSONArray getFormattedGpsAccuracy() throws JSONException {
        if (m_gpsAccuracy == null) {
            return null;
        }

        final JSONArray gpsAccuracyJsonArray = new JSONArray();
        for (final float value: m_gpsAccuracy) {
            gpsAccuracyJsonArray.put(value);
        }

        return gpsAccuracyJsonArray;
    }

    /**
     * Sets the current GPS accuracy.
     *
     * @param h horizontal accuracy.
     * @param v vertical accuracy.
     */
    public void setGpsAccuracy(float h, float v) {
        // The order is fixed, with index 0 horizontal and index 1 vertical, so the result carries
        // a two-element array of h then v.
        m_gpsAccuracy = new float[]{h, v};
    }

    /**
     * gpsStatus is always present, while gpsAccuracy and place appear only when they have been
     * set. A JSONException raised while building makes the whole result null rather than returning
     * a partial object.
     */
    @Override
    @Nullable
    public JSONObject getResultData() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(GPS_STATUS_KEY, m_gpsStatus.getValue());
            jsonObject.putOpt(GPS_ACCURACY_KEY, getFormattedGpsAccuracy());
            if (m_placeData != null) {
                jsonObject.put(PLACE_KEY, m_placeData.toJson());
            }

        } catch (final JSONException e) {
            return null;
        }

        return jsonObject;
    }

    @Override
    @Nullable
    public JSONObject getRequestParameters() {
        return null;
    }
}
