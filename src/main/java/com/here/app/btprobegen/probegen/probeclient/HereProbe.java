package com.here.app.btprobegen.probegen.probeclient;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HereProbe contains single location record
 */
/*package*/final class HereProbe {

    private static final float           MPS_TO_KMPH          = 3.6f;
    private final Location    m_location;
    /**
     * Each probe owns its formatters because SimpleDateFormat is not thread-safe.
     */
    private final SimpleDateFormat m_jsonDateFormat;
    private final SimpleDateFormat m_logDateFormat;

    /**
     * Creates a new instance.
     *
     * @param location
     *            Location object for probe.
     *
     *            Returns nothing.
     *
     */
    HereProbe(final Location location) {
        this.m_location = location;
        this.m_jsonDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // JSON timestamps are UTC. The log format keeps the device's default time zone.
        this.m_jsonDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.m_logDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    /**
     * Rounds a specific double value to a specific number
     * of zeros after the decimal point.
     *
     * @param value
     *            The double value that we we want to round down.
     * @param zeros
     *            The number of zeros after the decimal point.
     *
     *            Returns the rounded value.
     */
    private double round(final double value, final int zeros) {
        double mod = Math.pow(10, zeros);
        // Math.round rounds half up. For example, round(52.123456, 5) gives 5212345.6, which
        // rounds to 5212346, so the result is 52.12346.
        return Math.round(value * mod) / mod;
    }

    private double getLatitude() {
        return round(m_location.getLatitude(), 5/* zeros */);
    }

    private double getLongitude() {
        return round(m_location.getLongitude(), 5/* zeros */);
    }

    private double getSpeed() {
        // Location speed is in m/s. For example, 13.9 m/s × 3.6 = 50.04 km/h, which rounds to
        // 50.0.
        return round(m_location.getSpeed() * MPS_TO_KMPH, 1/* zeros */);
    }

    private double getBearing() {
        // The modulo keeps bearings of 360 or more in range. For example, 361.25 becomes 1.25,
        // which rounds to 1.3.
        return round(m_location.getBearing() % 360, 1/* zeros */);
    }

    private double getAltitude() {
        // No decimals are kept, so 123.6 m gives 124.0.
        return round(m_location.getAltitude(), 0/* zeros */);
    }

    private double getAccuracy() {
        return round(m_location.getAccuracy(), 1/* zeros */);
    }

    @Override
    public final String toString() {
        final String currentDate = formatDateLog(System.currentTimeMillis());
        final String locationDate = formatDateLog(m_location.getTime());
        // Log line: send time, fix time, lat, lon, speed km/h, bearing, altitude, accuracy.
        return currentDate + "," + locationDate + "," + getLatitude() + "," + getLongitude() + "," + getSpeed() + ","
                + getBearing() + "," + getAltitude() + "," + getAccuracy();
    }

    /**
     * Converts HereProbe values into JSONObject.
     *
     * @exception JSONException
     *                JSONException for creating JSONObject
     */
    final JSONObject toJsonObject() throws JSONException {
        final JSONObject jsonStructure = new JSONObject();

        // "t" is always sent. The optional fields below appear only when the fix reports them, so
        // missing values are left out rather than sent as 0.
        jsonStructure.put("t", formatDateJson(m_location.getTime())); // UTC timestamp

        if (m_location.hasBearing()) {
            jsonStructure.put("h", getBearing()); // bearing
        }
        if (m_location.hasSpeed()) {
            jsonStructure.put("s", getSpeed()); // speed
        }
        if (m_location.hasAltitude()) {
            jsonStructure.put("a", getAltitude()); // altitude
        }
        if (m_location.hasAccuracy()) {
            jsonStructure.put("hp", getAccuracy()); // horizontal precision
        }

        // x carries longitude and y carries latitude.
        jsonStructure.put("x", getLongitude()); // Longitude
        jsonStructure.put("y", getLatitude()); // Latitude

        return jsonStructure;
    }

    /**
     * Formats a timestamp into a specific format.
     * <p>
     * Output: 2013-04-01T15:15:05
     * </p>
     *
     * @param timestamp
     *            The timestamp.
     *
     *            Returns the formated date.
     */
    private String formatDateJson(final long timestamp) {
        final Date date = new Date(timestamp);
        return m_jsonDateFormat.format(date);
    }

    /**
     * Formats a timestamp into a specific format.
     * <p>
     * Output: 2014-04-22 12:05:12
     * </p>
     *
     * @param timestamp
     *            The timestamp to format.
     *
     *            Returns the date string.
     *
     */
    private String formatDateLog(final long timestamp) {
        final Date date = new Date(timestamp);
        return m_logDateFormat.format(date);
    }
}
