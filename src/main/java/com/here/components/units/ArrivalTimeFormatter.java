/*
 * Builds an arrival label from a Date: a time today fills a one-argument string resource, any
 * other day fills a template with time and date, each piece formatted by DateUtils with
 * caller-supplied flags.
 */
package com.here.components.units;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import java.util.Date;

public final class ArrivalTimeFormatter {

    @NonNull
    public static String getArrivingAtString(final Context context,
                                             final Date date,
                                             final int timeTodayTemplate,
                                             final int timeOtherDayTemplate,
                                             final int timeFlags,
                                             final int dateFlags) {
        final String formattedTime;
        // A null context or date gives an empty string instead of throwing, which keeps the
        // NonNull return promise.
        if (context == null || date == null) {
            formattedTime = "";
        } else if (DateUtils.isToday(date.getTime())) {
            final String prettyTime = DateUtils.formatDateTime(context, date.getTime(), timeFlags);
            formattedTime = context.getString(timeTodayTemplate, prettyTime);
        } else {
            final String prettyTime = DateUtils.formatDateTime(context, date.getTime(), timeFlags);
            final String prettyDate = DateUtils.formatDateTime(context, date.getTime(), dateFlags);
            // The time is passed as the first format argument and the date as the second.
            formattedTime = context.getString(timeOtherDayTemplate, prettyTime, prettyDate);
        }
        return formattedTime;
    }
}
