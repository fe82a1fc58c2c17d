/*
 * Counts, for one list of transit departures, how many there are, how many carry real-time data
 * and how many would show a delay, then logs these counts under a screen name. The three public
 * methods differ only in that screen name.
 */
package com.here.placedetails.analytics;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.routing.RealTimeAnalyticsUtils;
import com.here.components.transit.TransitStationDeparture;
import com.here.placedetails.LineDeparturesAdapter;

import java.util.List;

/**
 * Analytics helper for departures related screen names.
 * DepartureActivity is used for stations and specific lines.
 * MoreActivity is used for additional context for specific departure times.
 */
public final class DeparturesAnalytics {

    public static void logDepartures(List<TransitStationDeparture> departureList) {
        log(AnalyticsEvent.RealTime.RTScreenName.DEPARTURES, departureList);
    }

    public static void logMoreDepartures(List<TransitStationDeparture> moreDepartures) {
        log(AnalyticsEvent.RealTime.RTScreenName.MOREDEPARTURES, moreDepartures);
    }

    public static void logLineDepartures(List<TransitStationDeparture> departureList) {
        log(AnalyticsEvent.RealTime.RTScreenName.LINEDEPARTURES, departureList);
    }

    private static void log(
            AnalyticsEvent.RealTime.RTScreenName screenName,
            List<TransitStationDeparture> departures) {
        // An empty list logs counts of 0, 0 and 0; a null list throws a NullPointerException here.
        int numberOfDepartures = departures.size();
        int numberOfDeparturesWithRealTime = 0;
        int numberOfDeparturesDelayed = 0;
        for (TransitStationDeparture departure : departures) {
            if (departure.realTime) {
                numberOfDeparturesWithRealTime++;
            }
            // The two checks are independent, so one departure can raise both counts. For example,
            // three departures, two of them real-time and one of those delayed, log 3, 2 and 1.
            if (LineDeparturesAdapter.shouldShowDelay(departure)) {
                numberOfDeparturesDelayed++;
            }
        }
        RealTimeAnalyticsUtils.logEvent(screenName, numberOfDepartures, numberOfDeparturesWithRealTime, numberOfDeparturesDelayed);
    }

}
