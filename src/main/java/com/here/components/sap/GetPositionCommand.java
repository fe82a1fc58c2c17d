/*
 * Builds the JSON result of the GetPosition service command from an optional Android Location plus
 * optional positioning method and status. getResultData writes position, heading, speed, UTC time
 * and accuracy when a location is set, then the method and status names when set. An empty or
 * failed result becomes null and switches the command's result code to ERROR. Request parameters
 * are always null.
 */
package com.here.components.sap;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.PositioningManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command encapsulating info about position.
 */
@SuppressWarnings({"ClassFanOutComplexity"})
public class GetPositionCommand extends ServiceCommand {
    @NonNull
    public static final String COMMAND_NAME = "GetPosition";
    // Null means no fix; getResultData then omits all position-derived keys.
    @Nullable
    public Location m_geoPosition;
    @Nullable
    public PositioningManager.LocationMethod m_locationMethod;
    @Nullable
    public PositioningManager.LocationStatus m_locationStatus;

    @NonNull
    public static final String POSITION_KEY = "position";
    @NonNull
    public static final String HEADING_KEY = "heading";
    @NonNull
    public static final String SPEED_KEY = "speed";
    @NonNull
    public static final String TIME_KEY = "time";
    @NonNull
    public static final String LOCATION_STATUS_KEY = "status";
    @NonNull
    public static final String LOCATION_METHOD_KEY = "method";
    @NonNull
    public static final String ISO_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    @NonNull
    public static final String ACCURACY_KEY = "accuracy";

    public GetPositionCommand(@Nullable Location position, @NonNull ServiceCommandResultCode resultCode) {
        super(COMMAND_NAME, resultCode);
        m_geoPosition = position;
    }

    @Nullable
    @Override
    public JSONObject getRequestParameters() {
        return null;
    }

    @Nullable
    @Override
    public JSONObject getResultData() {
        JSONObject result = new JSONObject();

        try {
            Location geoPos = getPosition();
            if (geoPos != null) {
                // Order is latitude, longitude, altitude.
                final JSONArray position = new JSONArray();
                position.put(geoPos.getLatitude());
                position.put(geoPos.getLongitude());
                position.put(geoPos.getAltitude());

                result.put(POSITION_KEY, position);
                result.put(HEADING_KEY, geoPos.getBearing());
                result.put(SPEED_KEY, geoPos.getSpeed());

                Date date = new Date(geoPos.getTime());
                // Locale.US keeps ASCII digits, and UTC with a literal 'Z' gives ISO 8601; a time
                // of 0 formats as "1970-01-01T00:00:00Z".
                final SimpleDateFormat isoFormat = new SimpleDateFormat(ISO_DATE_PATTERN,
                        Locale.US);
                isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                final String isoTime = isoFormat.format(date);

                result.put(TIME_KEY, isoTime);
                // Location has a single accuracy radius, so the same value fills all three slots
                // to match the three position components.
                JSONArray accuracy = new JSONArray();
                accuracy.put(geoPos.getAccuracy());
                accuracy.put(geoPos.getAccuracy());
                accuracy.put(geoPos.getAccuracy());
                result.put(ACCURACY_KEY, accuracy);
            }

            PositioningManager.LocationMethod locationMethod = getLocationMethod();
            if (locationMethod != null) {
                result.put(LOCATION_METHOD_KEY, locationMethod.toString());
            }

            PositioningManager.LocationStatus locationStatus = getLocationStatus();
            if (locationStatus != null) {
                result.put(LOCATION_STATUS_KEY, locationStatus.toString());
            }
            // No location, method or status leaves the object empty, which counts as failure.
            if (result.length() == 0) {
                result = null;
            }
        } catch (JSONException e) {
            result = null;
        }

        if (result == null) {
            // Calling getResultData can change the command's result code, so that code must be
            // read after this call.
            setResultCode(ServiceCommandResultCode.ERROR);
        }

        return result;
    }

    @Nullable
    public PositioningManager.LocationMethod getLocationMethod() {
        return m_locationMethod;
    }


    @Nullable
    public PositioningManager.LocationStatus getLocationStatus() {
        return m_locationStatus;
    }

    @Nullable
    public Location getPosition() {
        return m_geoPosition;
    }

    public void setLocationMethod(@Nullable PositioningManager.LocationMethod locationMethod) {
        m_locationMethod = locationMethod;
    }

    public void setLocationStatus(@Nullable PositioningManager.LocationStatus locationStatus) {
        m_locationStatus = locationStatus;
    }

    // Defaults to SUCCESS with no position; set the method and status before building the result.
    public GetPositionCommand() {
        this(ServiceCommandResultCode.SUCCESS);
    }

    public GetPositionCommand(@NonNull ServiceCommandResultCode resultCode) {
        this(null, resultCode);
    }
}
