/*
 * Exercises the traffic settings screen. OK stores the traffic switch and the background choice in
 * the persistent value groups, sets the traffic settings prompt to DISABLED and logs a
 * TrafficSettingsActivityClosed event, while Cancel leaves the stored setting as it was. Each test
 * sets the stored values first, because the screen starts from them. The first test reads the
 * logged event's properties back from Analytics.getLastLogs.
 */
package com.here.app.menu.preferences.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.here.app.AppPersistentValueGroup;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent.TrafficSettingsActivityClosed;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.traffic.TrafficPromptState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TrafficSettingsActivityTest {
    @Before
    public void appIsInitialized() {
        // BaseActivity creates its content only once the app's init graph has finished.
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
    }

    @Test
    public void turningTrafficOnWithImproveStoresTheChoiceStopsThePromptAndLogsTheChange()
            throws Exception {
        GeneralPersistentValueGroup general = GeneralPersistentValueGroup.getInstance();
        // Both flags start false, so the screen opens with traffic off and the event's initial
        // setting is TRAFFICOFF.
        general.TrafficEnabled.set(false);
        AppPersistentValueGroup.getInstance().TrafficProbeGenerationAccepted.set(false);
        ActivityController<TrafficSettingsActivity> controller =
                Robolectric.buildActivity(TrafficSettingsActivity.class).setup();
        TrafficSettingsActivity activity = controller.get();
        assertFalse(activity.trafficView.isTrafficEnabled());

        // Turning the switch on and picking the background option gives the final setting
        // ALLOWBACKGROUND and sets TrafficProbeGenerationAccepted.
        activity.trafficView.trafficSwitch.performClick();
        activity.trafficView.backgroundOption.performClick();
        activity.findViewById(R.id.traffic_settings_ok_button).performClick();
        // Pausing and then idling the main looper lets work queued by the OK click and by the
        // pause run before the stored values and the log are read.
        controller.pause();
        ShadowLooper.idleMainLooper();

        assertTrue(general.TrafficEnabled.get());
        assertTrue(AppPersistentValueGroup.getInstance().TrafficProbeGenerationAccepted.get());
        assertEquals(TrafficPromptState.DISABLED, general.TrafficSettingsPromptState.get());
        assertTrue(activity.isFinishing());
        BaseAnalyticsEvent closed = null;
        // The loop keeps the last event with this id, so the newest close is checked if the log
        // holds several.
        for (BaseAnalyticsEvent event : Analytics.getLastLogs()) {
            if ("TrafficSettingsActivityClosed".equals(event.getId())) {
                closed = event;
            }
        }
        assertEquals(TrafficSettingsActivityClosed.CloseType.OKCLICKED.getValue(),
                closed.getProperties().get("closeType"));
        assertEquals(TrafficSettingsActivityClosed.InitialSetting.TRAFFICOFF.getValue(),
                closed.getProperties().get("initialSetting"));
        assertEquals(TrafficSettingsActivityClosed.FinalSetting.ALLOWBACKGROUND.getValue(),
                closed.getProperties().get("finalSetting"));
    }

    @Test
    public void cancelKeepsTheStoredSettings() {
        GeneralPersistentValueGroup general = GeneralPersistentValueGroup.getInstance();
        general.TrafficEnabled.set(true);
        TrafficSettingsActivity activity =
                Robolectric.buildActivity(TrafficSettingsActivity.class).setup().get();

        // The click flips traffic off on screen only; Cancel must leave the stored true untouched.
        activity.trafficView.trafficSwitch.performClick();
        activity.findViewById(R.id.traffic_settings_cancel_button).performClick();

        assertTrue(general.TrafficEnabled.get());
        assertTrue(activity.isFinishing());
    }
}
