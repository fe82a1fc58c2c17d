package com.here.mapcanvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.MathUtils;
import com.here.utils.Preconditions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calculates sunrise and sunset times in UTC. Is subject to rounding errors
 * due to simplifications in the actual equation. Outputs a UTC time. The output
 * time is adjusted when user sets a time zone for this calculator.
 */
public class SunCalculator {

    /**
     * Used as the sine of the sun's altitude at sunrise and sunset in the hour-angle formula.
     * Being negative, it places the event slightly below the horizon.
     */
    public static final double HORIZONTAL_HEIGHT = -0.0393;
    /**
     * These are indices into the two-element arrays from calculateSunriseSunset, which hold sunset
     * first and then sunrise.
     */
    public static final int SUNSET = 0;
    public static final int SUNRISE = 1;

    /**
     * m_primaryValues holds the given day. m_secondaryValues holds the neighbouring day shifted by
     * ±24 hours, so both compare with one UTC hour value.
     */
    public boolean m_needsRecalculation;
    public double[] m_primaryValues;
    public double[] m_secondaryValues;
    public int m_dayOfTheYear;
    public double m_longitude;
    public double m_latitude;

    @Nullable
    public TimeZone m_timeZone;

    /**
     * The setters validate their arguments. Results are computed lazily on the first query.
     */
    public SunCalculator(double latitude, double longitude, int dayOfTheYear) {
        m_needsRecalculation = true;
        setDayOfTheYear(dayOfTheYear);
        setLocation(latitude, longitude);
    }

    private double calculateDeclination(int dayOfYear) {
        return Math.sin((dayOfYear - 80.086) * 3.04308 / 180.0) * 73.71 / Math.PI;
    }

    private double calculateLSTD(int dayOfYear) {
        return -0.171 * Math.sin(0.0337 * dayOfYear + 0.465)
                - 0.1299 * Math.sin(0.01787 * dayOfYear - 0.168);
    }

    /**
     * Returns half the day length in hours, as the hour angle in degrees divided by 15: 90° gives
     * 6 hours. cosOfW is clamped to [-1, 1], so midnight sun gives 12 hours and polar night 0.
     */
    private double calculateOmega(double declination) {
        double declinationInRadians = Math.toRadians(declination);
        double latitudeInRadians = Math.toRadians(m_latitude);

        double cosOfW = (
                HORIZONTAL_HEIGHT
                        - Math.sin(latitudeInRadians) * Math.sin(declinationInRadians)
        ) / (
                Math.cos(latitudeInRadians) * Math.cos(declinationInRadians)
        );

        double omega = Math.acos(MathUtils.clamp(cosOfW, -1.0, 1.0));
        return Math.toDegrees(omega / 15);
    }

    private double[] calculateSunriseSunset(int dayOfTheYear) {
        double lstd = calculateLSTD(dayOfTheYear);
        double declination = calculateDeclination(dayOfTheYear);
        double omega = calculateOmega(declination);
        // solarNoon is 12 minus longitude/15 minus lstd. At longitude 30 with lstd 0 that is 10.0
        // UTC, and sunrise and sunset lie omega hours either side.
        double solarNoon = 12 - (m_longitude / 15 + lstd);
        double sunrise = solarNoon - omega;
        double sunset = solarNoon + omega;

        // Cleared here, so computing either day marks both arrays as current.
        m_needsRecalculation = false;
        return new double[]{
                sunset,
                sunrise
        };
    }

    /**
     * For negative longitude the previous day is shifted by -24 h, otherwise the next day by +24
     * h. A window crossing UTC midnight can then still match in isDay.
     */
    private void calculateValues() {
        m_primaryValues = calculateSunriseSunset(m_dayOfTheYear);
        int shiftAmount = 24;
        if (m_longitude < 0) {
            m_secondaryValues = calculateSunriseSunset(
                    rollDayOfTheYear(
                            m_dayOfTheYear,
                            -1
                    )
            );
            shiftAmount = -shiftAmount;
        } else {
            m_secondaryValues = calculateSunriseSunset(
                    rollDayOfTheYear(
                            m_dayOfTheYear,
                            1
                    )
            );
        }
        m_secondaryValues[SUNRISE] += shiftAmount;
        m_secondaryValues[SUNSET] += shiftAmount;
    }

    /**
     * Splits fractional hours, so 6.5 gives 06:30 in getTimeZone(). Values below 0 or from 24 up
     * rely on the lenient Calendar to roll the date.
     */
    public String formatTime(double hoursAsDouble) {
        int hours = (int) hoursAsDouble;
        double minutesAsDouble = (hoursAsDouble - hours) * 60;
        int minutes = (int) minutesAsDouble;
        double secondsAsDouble = (minutesAsDouble - minutes) * 60;
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.DAY_OF_YEAR, m_dayOfTheYear);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, (int) secondsAsDouble);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        dateFormat.setTimeZone(getTimeZone());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Result is in UTC hours and may lie outside 0..24.
     */
    public double getSunrise() {
        if (m_needsRecalculation) {
            calculateValues();
        }
        return m_primaryValues[SUNRISE];
    }

    public double getSunset() {
        if (m_needsRecalculation) {
            calculateValues();
        }
        return m_primaryValues[SUNSET];
    }

    /**
     * Falls back to the device default on the first call and keeps it, even if the default changes
     * later.
     */
    @NonNull
    public TimeZone getTimeZone() {
        if (m_timeZone == null) {
            m_timeZone = TimeZone.getDefault();
        }
        return m_timeZone;
    }

    /**
     * Returns boolean value describing if sun is up
     * <br><br>
     * Assumes that sun is up between sunrise and sunset.
     *
     * @param hour hour of the day 0-23
     * @param minute minute of the hour 0-59
     * @param second second of the minute 0-59
     * @return boolean value describing if sun is above the horizon
     */
    public boolean isDay(int hour, int minute, int second) {
        Preconditions.checkArgument(
                hour >= 0
                        && hour <= 23
                        && minute >= 0
                        && minute <= 59
                        && second >= 0
                        && second <= 59,
                String.format(
                        Locale.ENGLISH,
                        "Invalid time for input. Hours: %s Minutes: %s Seconds: %s",
                        hour,
                        minute,
                        second
                )
        );

        if (m_needsRecalculation) {
            calculateValues();
        }

        // The given clock time on m_dayOfTheYear is converted to UTC hours for comparison with the
        // computed windows.
        Calendar calendar = Calendar.getInstance(getTimeZone());
        calendar.set(Calendar.DAY_OF_YEAR, m_dayOfTheYear);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);

        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTime(calendar.getTime());

        final int hoursUTC = utc.get(Calendar.HOUR_OF_DAY);
        final int minutesUTC = utc.get(Calendar.MINUTE);
        final int secondsUTC = utc.get(Calendar.SECOND);
        // For example, 18:30:00 UTC gives 18.5.
        final double timeAsFloatUTC = hoursUTC + minutesUTC / 60f + secondsUTC / 3600f;

        // The comparisons are strict, so exactly at sunrise or sunset counts as night.
        return (
                timeAsFloatUTC > m_secondaryValues[SUNRISE]
                        && timeAsFloatUTC < m_secondaryValues[SUNSET]
        ) || (
                timeAsFloatUTC > m_primaryValues[SUNRISE]
                        && timeAsFloatUTC < m_primaryValues[SUNSET]
        );
    }

    /**
     * Sets a day of the year to use as a base for calculating sunrise and sunset times.
     *
     * @param dayOfTheYear number of day in the year starting from January 1st. Note that 366 is
     *                     applicable for a leap year.
     * @return instance of this calculator
     */
    public SunCalculator setDayOfTheYear(int dayOfTheYear) {
        Preconditions.checkArgument(
                dayOfTheYear >= 1
                        && dayOfTheYear <= 366,
                "Invalid day"
        );
        // Recalculation is flagged only when the value actually changes.
        if (m_dayOfTheYear != dayOfTheYear) {
            m_dayOfTheYear = dayOfTheYear;
            m_needsRecalculation = true;
        }
        return this;
    }

    /**
     * Sets a location used as a base for calculating sunrise and sunset times.
     *
     * @param latitude degree in latitude [-90, 90]
     * @param longitude degree in longitude [-180, 180]
     * @return instance of this calculator
     */
    public SunCalculator setLocation(double latitude, double longitude) {
        Preconditions.checkArgument(
                latitude >= -90
                && latitude <= 90
                && longitude >= -180
                && longitude <= 180,
                "Invalid location"
        );
        if (m_latitude != latitude || m_longitude != longitude) {
            m_latitude = latitude;
            m_longitude = longitude;
            m_needsRecalculation = true;
        }
        return this;
    }

    /**
     * Sets a time zone used while formatting output sunset and sunrise times. Note that
     * calculations are still done in UTC.
     *
     * @param timeZone time zone used while formatting output
     */
    public void setTimeZone(@Nullable TimeZone timeZone) {
        m_timeZone = timeZone;
    }

    /**
     * Wraps into 1..365, so 0 becomes 365 and 366 becomes 1.
     */
    private int rollDayOfTheYear(int base, int shift) {
        base += shift;
        while (base <= 0) {
            base = 365 - base;
        }
        while (base > 365) {
            base -= 365;
        }
        return base;
    }
}
