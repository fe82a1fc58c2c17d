/*
 * Drives DtiAnalytics through opening and closing the report screen and checks which close events
 * reach the analytics pipeline, and with which properties. Setup initialises the application
 * context, the network manager and Analytics, then replaces every sink with one that records each
 * event it is given. Teardown resets the global Analytics so that this sink does not leak into
 * other tests.
 */
package com.here.dti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.analytics.SimpleAnalyticsSink;
import com.here.components.network.NetworkManager;
import com.here.components.utils.ApplicationContextProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DtiAnalyticsTest {

    @After
    public void tearDown() {
        Analytics.reset();
    }

    @Test
    public void closedReportScreenIsReportedWithHowItWasOpenedUntilReset() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ApplicationContextProvider.initApplicationContext(application);
        NetworkManager.init(application);
        Analytics.init(application, () -> true);
        List<BaseAnalyticsEvent> logged = new ArrayList<>();
        // The single sink reports the AMPLITUDE target and appends each event to the list, which
        // is read only after flushAllEvents.
        Analytics.setSinks(Collections.singletonList(new SimpleAnalyticsSink() {
            @NonNull
            @Override
            public BaseAnalyticsEvent.Target getId() {
                return BaseAnalyticsEvent.Target.AMPLITUDE;
            }

            @Override
            public void log(@NonNull BaseAnalyticsEvent event) {
                logged.add(event);
            }
        }));
        DtiAnalytics analytics = new DtiAnalytics(application, null, null);

        // Sequence: open from voice, close by timeout, open from voice again, reset, then close by
        // dismiss. The second close is expected to carry fromVoice false, which shows that reset
        // clears the remembered way the screen was opened.
        analytics.showReportScreen(true);
        analytics.hideReportScreen(AnalyticsEvent.DTICloseReportScreen.Action.TIMEOUT);
        analytics.showReportScreen(true);
        analytics.reset();
        analytics.hideReportScreen(AnalyticsEvent.DTICloseReportScreen.Action.DISMISS);
        // Events are checked only after the flush; expecting exactly 2 also shows that the two
        // opens log nothing to this sink.
        Analytics.flushAllEvents();

        assertEquals(2, logged.size());
        // The TIMEOUT action appears in the event properties as the string "Timeout".
        assertEquals("Timeout", logged.get(0).getProperties().getString("action"));
        assertTrue(logged.get(0).getProperties().getBoolean("fromVoice"));
        assertFalse(logged.get(1).getProperties().getBoolean("fromVoice"));
    }
}
