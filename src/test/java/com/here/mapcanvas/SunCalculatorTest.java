/*
 * Checks sunrise and sunset times and day-or-night answers from SunCalculator, all in UTC, for
 * fixed places and days of the year. Day 172 is midsummer and 355 midwinter. Expected times allow
 * 0.4 hours of slack.
 */
package com.here.mapcanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.TimeZone;

public class SunCalculatorTest {
    /**
     * Setting UTC makes the hours passed to isDay, and the sunrise and sunset values, UTC hours.
     */
    private static SunCalculator at(double latitude, double longitude, int day) {
        SunCalculator calculator = new SunCalculator(latitude, longitude, day);
        calculator.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calculator;
    }

    @Test
    public void midsummerInBerlinHasALongDay() {
        SunCalculator berlin = at(52.52, 13.40, 172);
        // 2.6 hours is about 02:36 UTC.
        assertEquals(2.6, berlin.getSunrise(), 0.4);
        assertEquals(19.6, berlin.getSunset(), 0.4);
        assertTrue(berlin.isDay(12, 0, 0));
        assertFalse(berlin.isDay(1, 0, 0));
        assertFalse(berlin.isDay(21, 0, 0));
        // A new day is recalculated: midwinter noon is day, 16:00 UTC is already night.
        berlin.setDayOfTheYear(355);
        assertTrue(berlin.isDay(12, 0, 0));
        assertFalse(berlin.isDay(16, 0, 0));
    }

    @Test
    public void eveningWestOfGreenwichIsDayAfterUtcMidnight() {
        // New York's midsummer sunset is at about 00:30 UTC of the next day.
        SunCalculator newYork = at(40.71, -74.01, 172);
        // 00:15 UTC is past the UTC date change but before New York's sunset, so it must still
        // count as day.
        assertTrue(newYork.isDay(0, 15, 0));
        assertFalse(newYork.isDay(3, 0, 0));
        assertTrue(newYork.isDay(16, 0, 0));
    }

    @Test
    public void midnightSunInTromsoIsDayAllDay() {
        SunCalculator tromso = at(69.65, 18.96, 172);
        assertTrue(tromso.isDay(12, 0, 0));
        // At 69.65N on day 172 the sun does not set, so even 00:30 UTC is day.
        assertTrue(tromso.isDay(0, 30, 0));
    }

    @Test
    public void invalidInputIsRejected() {
        SunCalculator calculator = at(0, 0, 1);
        // Day 0, latitude 91 and hour 24 each lie just outside their ranges.
        assertThrows(IllegalArgumentException.class, () -> calculator.setDayOfTheYear(0));
        assertThrows(IllegalArgumentException.class, () -> calculator.setLocation(91, 0));
        assertThrows(IllegalArgumentException.class, () -> calculator.isDay(24, 0, 0));
    }
}
