/*
 * Static methods that return Calendar.getInstance results, either for the default time zone or for
 * a given one.
 */
package com.here.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarProvider {

    public static Calendar getInstance() {
        return Calendar.getInstance();
    }

    public static Calendar getInstance(TimeZone timeZone) {
        return Calendar.getInstance(timeZone);
    }
}
