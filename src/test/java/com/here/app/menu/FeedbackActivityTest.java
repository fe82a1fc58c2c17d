/*
 * Sets up app init, networking and analytics, stores a score and a text as the pending NPS answer,
 * opens the feedback screen and taps send. The last logged analytics event must carry both values,
 * the stored rating must be cleared to -1, and the view switcher must have moved to its second
 * child. tearDown resets each singleton the test touches.
 */
package com.here.app.menu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ViewSwitcher;

import com.here.app.AppPersistentValueGroup;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/** A send logs the score and text as the NPS event, clears the score and shows the wait. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @After
    public void tearDown() {
        Analytics.reset();
        AppInitManager.setInstance(null);
        GeneralPersistentValueGroup.resetInstance();
        AppPersistentValueGroup.resetInstance();
    }

    @Test
    public void sendLogsTheFeedbackAndShowsTheWait() throws Exception {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        Application application = RuntimeEnvironment.getApplication();
        NetworkManager.init(application);
        // the connection is read at most every 5 s from the start
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        Analytics.init(application, () -> true);
        AppPersistentValueGroup values = AppPersistentValueGroup.getInstance();
        values.NpsRating.set(8);
        values.NpsFeedback.set("it's fine");

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.nps_send_button).performClick();

        List<BaseAnalyticsEvent> logs = Analytics.getLastLogs();
        // Only the last logged event is read, so events logged earlier during setup do not affect
        // the checks.
        JSONObject nps = logs.get(logs.size() - 1).getProperties();
        assertEquals(8, nps.getInt("score"));
        // The expected text has its apostrophe replaced by a double quote, so the event holds a
        // converted string rather than the raw input.
        assertEquals("it\"s fine", nps.getString("feedback"));
        // -1 is the value the rating holds once it has been cleared.
        assertEquals(-1, values.NpsRating.get());
        // Child index 1 of the switcher is the wait view shown after sending.
        assertEquals(1, ((ViewSwitcher) activity.findViewById(R.id.nps_view_switcher))
                .getDisplayedChild());
    }
}
