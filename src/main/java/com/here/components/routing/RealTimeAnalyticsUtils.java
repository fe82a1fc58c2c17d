package com.here.components.routing;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;

public final class RealTimeAnalyticsUtils {

    /**
     * Logs a real time event with stats about the number of updates.
     * @param name analytics screen name
     * @param numberOfUpdates total number of real-time updates
     * @param numberOfUpdatesIgnored number of ignored real-time updates
     * @param numberOfRetries number of retries
     */
    public static void logEvent(
            final AnalyticsEvent.RealTime.RTScreenName name,
            final int numberOfUpdates,
            final int numberOfUpdatesIgnored,
            final int numberOfRetries
    ) {

        // Stays 0 when there were no updates, avoiding a division by zero.
        int percentageNotIgnored = 0;
        if (numberOfUpdates != 0) {
            // The float cast keeps the fraction before rounding; e.g. 7 updates with 2 ignored
            // gives 71.43, logged as 71.
            float tempPercentageNotIgnored = (numberOfUpdates - numberOfUpdatesIgnored) /
                    ((float) numberOfUpdates) * 100;

            percentageNotIgnored = Math.round(tempPercentageNotIgnored);
        }

        Analytics.log(new AnalyticsEvent.RealTime(
                name,
                numberOfUpdates,
                numberOfUpdatesIgnored,
                numberOfRetries,
                percentageNotIgnored
                ));
    }
}
