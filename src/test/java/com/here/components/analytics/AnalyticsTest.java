/*
 * Checks how Analytics sends logged events to its sinks. setUp gives Analytics the application,
 * network manager and context provider, and installs a single sink with target TEST that collects
 * what it is given. Filters added in a test run on each logged event in turn, and flushAllEvents
 * delivers the queued events before the assertions. tearDown resets Analytics so filters and sinks
 * do not carry over between tests.
 */
package com.here.components.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;


import com.here.components.network.NetworkManager;
import com.here.components.utils.ApplicationContextProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Events the TEST sink received, in order.
     */
    private final List<BaseAnalyticsEvent> m_received = new ArrayList<>();

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        ApplicationContextProvider.initApplicationContext(application);
        NetworkManager.init(application);
        // The supplier passed to init always returns true in these tests.
        Analytics.init(application, () -> true);
        Analytics.setSinks(Collections.singletonList(new SimpleAnalyticsSink() {
            @NonNull
            @Override
            public BaseAnalyticsEvent.Target getId() {
                return BaseAnalyticsEvent.Target.TEST;
            }

            @Override
            public void log(@NonNull BaseAnalyticsEvent event) {
                m_received.add(event);
            }
        }));
    }

    @After
    public void tearDown() {
        Analytics.reset();
    }

    @Test
    public void loggedEventReachesItsTargetSinkThroughTheFilters() throws Exception {
        // Adds a "filtered" property that the assertions read after delivery.
        Analytics.addEventFilter(event -> event.put("filtered", true));

        Analytics.log(new BaseAnalyticsEvent(EnumSet.of(BaseAnalyticsEvent.Target.TEST), "Kept"));
        // Aimed only at AMPLITUDE, so the TEST sink never receives it.
        Analytics.log(new BaseAnalyticsEvent(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "Other"));
        Analytics.flushAllEvents();

        assertEquals(1, m_received.size());
        BaseAnalyticsEvent event = m_received.get(0);
        assertEquals("Kept", event.getId());
        assertTrue(event.getProperties().getBoolean("filtered"));
        // The connectivity filter that Analytics adds itself ran first.
        assertTrue(event.getProperties().has(BaseAnalyticsEvent.KEY_IS_CONNECTED));
        // The last logs hold both events, including the one no installed sink takes.
        assertEquals(2, Analytics.getLastLogs().size());
    }

    @Test
    public void filterReturningNullDropsTheEventBeforeLaterFilters() {
        List<String> seenByLater = new ArrayList<>();
        // Returns null for "Dropped", so that event never reaches the filter added next.
        Analytics.addEventFilter(event -> "Dropped".equals(event.getId()) ? null : event);
        Analytics.addEventFilter(event -> {
            seenByLater.add(event.getId());
            return event;
        });

        Analytics.log(new BaseAnalyticsEvent(EnumSet.of(BaseAnalyticsEvent.Target.TEST), "Dropped"));
        Analytics.log(new BaseAnalyticsEvent(EnumSet.of(BaseAnalyticsEvent.Target.TEST), "Kept"));
        Analytics.flushAllEvents();

        assertEquals(Collections.singletonList("Kept"), seenByLater);
        assertEquals(1, m_received.size());
        // A dropped event is also absent from the last logs.
        assertEquals(1, Analytics.getLastLogs().size());
    }
}
