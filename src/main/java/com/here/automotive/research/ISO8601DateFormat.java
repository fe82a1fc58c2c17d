/*
 * Gives each thread its own date format, because SimpleDateFormat keeps mutable state and must not
 * be shared between threads.
 */
package com.here.automotive.research;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A per-thread ISO 8601 format in UTC with milliseconds, e.g. 2019-03-01T12:30:00.000Z.
 */
public class ISO8601DateFormat extends ThreadLocal<DateFormat> {

    @Override
    protected DateFormat initialValue() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The Z in the pattern is a literal, so the output is right only while the zone stays UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
