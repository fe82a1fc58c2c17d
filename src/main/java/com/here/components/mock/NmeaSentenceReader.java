/*
 * Reads NMEA text line by line and turns each RMC sentence into a LocationInfo, skipping every
 * other line. readNext passes each line, together with the last accepted sample, to
 * toLocationInfo. That method splits on commas and uses parseLatLon and parseTime for the
 * coordinates and the UTC time; a caught format error makes it return null, and the line is then
 * skipped. Keeping the previous sample lets each result carry the time since it. readNext and
 * close synchronize on the reader, and after close readNext returns null.
 */
package com.here.components.mock;

import com.here.utils.FileUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A data reader reading NMEA sentences.
 * Parses records like
 * <tt>$GPRMC,093052.000,A,5132.0485,N,01424.7681,E,0.87,214.33,191113,,*1B</tt>.
 */

public class NmeaSentenceReader implements LocationInfoReader {

    public static final int BUFFER_SIZE = 32 * 1024;

    public BufferedReader m_reader;
    public LocationInfo m_lastRead;

    public NmeaSentenceReader(InputStream inputStream) {
        m_reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8),
                BUFFER_SIZE);
        m_lastRead = null; // We have no meaningful timestamp to consider if last read is undefined
    }

    /**
     * Converts ddmm.mmmm to decimal degrees. For "5132.0485" with "N": degrees are 51, minutes 32
     * and the fraction 485/10^4 = 0.0485, giving 51 + 32.0485/60 ≈ 51.534142.
     */
    public static double parseLatLon(String dm, String orientation) {
        String[] splitDecimals = dm.split("\\.");

        // The two digits before the point are whole minutes and everything before them is degrees,
        // so three-digit longitudes such as 01424 parse the same way as latitudes.
        double minutes = Integer.parseInt(splitDecimals[0].substring(
                splitDecimals[0].length() - 2));
        // The divisor depends on the digit count, so the leading zero in "0485" keeps its place
        // value.
        double decMinutes = Integer.parseInt(splitDecimals[1])
                / (Math.pow(10, splitDecimals[1].length()));
        double degrees = Integer.parseInt(splitDecimals[0].substring(0,
                splitDecimals[0].length() - 2));
        double d = degrees + (minutes + decMinutes) / 60;
        if (orientation.equals("S") || orientation.equals("W")) {
            // South and west give negative values.
            d *= -1;
        }
        return d;
    }

    /**
     * Reads the date as ddmmyy and the time as hhmmss; any fractional seconds after the sixth
     * character are ignored.
     */
    public static Date parseTime(String dateInput, String timeInput) {
        int day = Integer.parseInt(dateInput.substring(0, 2));
        int month = Integer.parseInt(dateInput.substring(2, 4)) - 1; // 0-based months in calendar
        int year = Integer.parseInt(dateInput.substring(4)) + 2000; // two-digit years are taken as 20xx
        int hours = Integer.parseInt(timeInput.substring(0, 2));
        int minutes = Integer.parseInt(timeInput.substring(2, 4));
        int seconds = Integer.parseInt(timeInput.substring(4, 6));

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() drops the fields of the current time, including milliseconds, so the result is
        // exact to the second.
        cal.clear();
        cal.set(year, month, day, hours, minutes, seconds);
        return cal.getTime();
    }

    public static LocationInfo toLocationInfo(String sentence, LocationInfo lastLocationInfo) {
        LocationInfo result = null;
        try {
            // Sentence that has not a delimiter will have 1 element in the array
            String[] elements = sentence.split(",");
            // Character 3 to 6 of the first element of the string indicate the type of sentence
            if (elements.length >= 1 && elements[0].length() >= 6
                    && elements[0].substring(3, 6).equals("RMC")) {

                final int latField = 3;
                final int latDirectionField = 4;
                final int longField = 5;
                final int longDirectionField = 6;
                final int timeField = 1;
                final int speedField = 7;
                final int angleField = 8;
                final int dateField = 9;

                double latitude = parseLatLon(elements[latField], elements[latDirectionField]);
                double longitude = parseLatLon(elements[longField], elements[longDirectionField]);
                long absTime = parseTime(elements[dateField], elements[timeField]).getTime();
                // The first sample gets 0; otherwise the gap is taken in milliseconds, so times
                // 093052 then 093053 give 1000.
                long relTime = (lastLocationInfo == null) ? 0 : absTime - lastLocationInfo.absTime;
                // RMC speed is in knots, and 1 knot is 1852 m per 3600 s, so 0.87 knots becomes
                // about 0.4476 m/s.
                float speed = Float.parseFloat(elements[speedField]) * 1852f / 3600f;
                float angle = Float.parseFloat(elements[angleField]);
                // RMC carries no accuracy, so a fixed 10 is used; altitude is passed as NaN so
                // that toLocation leaves it unset.
                float accuracy = 10;
                result = new LocationInfo(latitude, longitude, Double.NaN, relTime, absTime,
                        accuracy, speed, angle);
            }
        } catch (StringIndexOutOfBoundsException | NumberFormatException ex) {
            // the sentence has incorrect format
            result = null;
        }
        return result;
    }

    synchronized
    @Override
    public void close() {
        FileUtils.safeCloseIfOpen(m_reader);
        // Setting the reader to null makes later readNext calls return null instead of reading a
        // closed stream.
        m_reader = null;
    }

    synchronized
    @Override
    public LocationInfo readNext() throws IOException {
        LocationInfo locationInfo = null;
        if (m_reader != null) {
            String line;
            // Lines that are not valid RMC sentences are consumed and dropped; the loop ends at
            // the first valid sentence or at the end of the stream.
            while ((line = m_reader.readLine()) != null) {
                locationInfo = toLocationInfo(line, m_lastRead);
                if (locationInfo != null) { // Valid sentence is found so loop can be stopped
                    m_lastRead = locationInfo;
                    locationInfo = m_lastRead;
                    break;
                }
            }
        }
        return locationInfo;
    }
}
