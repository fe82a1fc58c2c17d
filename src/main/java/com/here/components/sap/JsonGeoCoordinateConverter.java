/*
 * Converts between geo coordinates and JSON arrays of latitude, longitude and altitude, optionally
 * rounding each value to six decimal places.
 */
package com.here.components.sap;

import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonGeoCoordinateConverter {
    public static final int COORDINATE_PRECISION = 6;

    @Nullable
    public static GeoCoordinate fromJson(@Nullable JSONArray data) {
        // Needs at least two numeric entries. Double.MAX_VALUE is the fallback for a missing or
        // non-numeric entry, and either such entry gives null.
        if (data == null) {
            return null;
        }

        int dataLength = data.length();
        if (dataLength < 2) {
            return null;
        }

        double lat = data.optDouble(0, Double.MAX_VALUE);
        double lng = data.optDouble(1, Double.MAX_VALUE);
        if (lat == Double.MAX_VALUE || lng == Double.MAX_VALUE) {
            return null;
        }

        GeoCoordinate geoCoordinate = new GeoCoordinate(lat, lng);
        // Altitude is optional; it is set only when a third numeric entry is present and is not
        // the unset marker.
        if (dataLength > 2) {
            double altitude = data.optDouble(2, Double.MAX_VALUE);
            // 1073741824 marks an unset altitude
            if (altitude != Double.MAX_VALUE && altitude != 1.073741824E9d) {
                geoCoordinate.setAltitude(altitude);
            }
        }

        return geoCoordinate;
    }

    public static double round(double coordinate) {
        // Rounds half up on the exact binary value, so 52.5308429 becomes 52.530843.
        return new BigDecimal(coordinate).setScale(COORDINATE_PRECISION, RoundingMode.HALF_UP).doubleValue();
    }

    @Nullable
    public static JSONArray toJson(@Nullable GeoCoordinate filtered) {
        // A null or invalid coordinate yields null instead of an array.
        if (filtered != null && filtered.isValid()) {
            return toJson(filtered.getLatitude(), filtered.getLongitude(), filtered.getAltitude());
        }

        return null;
    }

    @Nullable
    public static JSONArray toJsonRounded(@Nullable GeoCoordinate filtered) {
        if (filtered != null && filtered.isValid()) {
            return toJson(round(filtered.getLatitude()), round(filtered.getLongitude()), round(filtered.getAltitude()));
        }

        return null;
    }

    @Nullable
    public static JSONArray toJson(double lat, double lng, double altitude) {
        try {
            JSONArray jsonResult = new JSONArray();
            jsonResult.put(lat);
            jsonResult.put(lng);
            // The int cast truncates, so any altitude from the marker up to just below the marker
            // plus one is written as 0.0.
            jsonResult.put((int) altitude == 1073741824 ? 0.0d : altitude);
            return jsonResult;
        } catch (JSONException e) {
            return null;
        }
    }
}
