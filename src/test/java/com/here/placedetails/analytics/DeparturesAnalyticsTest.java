/*
 * Checks the event that DeparturesAnalytics logs for a list of departures. The test sets up the
 * application context, the network manager and Analytics, with a callback that always returns
 * true. It then logs three departures and reads the properties of the most recent event. tearDown
 * resets Analytics after each test.
 */
package com.here.placedetails.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.network.NetworkManager;
import com.here.components.transit.TransitStationDeparture;
import com.here.components.utils.ApplicationContextProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The departures screen logs how many departures it shows, how many are real-time, how many late. */
@RunWith(RobolectricTestRunner.class)
public class DeparturesAnalyticsTest {

    /**
     * Only the real-time flag and the delay matter for the counts, so the helper sets nothing
     * else.
     */
    private static TransitStationDeparture departure(boolean realTime, long delayMillis) {
        TransitStationDeparture departure = new TransitStationDeparture();
        departure.realTime = realTime;
        departure.delayMillis = delayMillis;
        return departure;
    }

    @After
    public void tearDown() {
        // Resets Analytics so one test's events do not reach the next.
        Analytics.reset();
    }

    @Test
    public void countsRealTimeAndDelayedDepartures() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The context provider and the network manager are set up before Analytics.init.
        ApplicationContextProvider.initApplicationContext(application);
        NetworkManager.init(application);
        Analytics.init(application, () -> true);

        // a minute late is still on time (the list shows no delay for it)
        DeparturesAnalytics.logLineDepartures(Arrays.asList(departure(true, 5 * 60 * 1000L),
                departure(true, 60 * 1000L), departure(false, 0)));

        // The last event in the log is the one logLineDepartures just wrote.
        List<BaseAnalyticsEvent> logs = Analytics.getLastLogs();
        JSONObject properties = logs.get(logs.size() - 1).getProperties();
        // All three departures are counted.
        assertEquals(3, properties.getInt("numberOfUpdates"));
        // Two departures are real-time, the five-minute one and the one-minute one.
        assertEquals(2, properties.getInt("numberOfUpdatesIgnored"));
        // Only the five-minute departure counts as late. The one-minute departure counts as on
        // time, as the list treats it.
        assertEquals(1, properties.getInt("numberOfRetries"));
    }
}
