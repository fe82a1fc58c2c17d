/*
 * Checks the dashboard settings screen against its persisted slot values. With no guidance
 * running, the activity's current items are the assistance items, and the first is titled "Driven
 * distance". Writing HEADING_DIRECTION into the first assistance slot and idling the main looper
 * updates that row. "Driven distance" then appears in the second row, which shows the two slots
 * swapped values. Clicking the third row opens a fragment tagged "HerePreferenceBuilderFragment".
 * tearDown resets the dashboard value group so the changed slots do not persist into other tests.
 */
package com.here.guidance.drive.dashboard.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.here.components.core.AppInitManager;
import com.here.components.utils.ApplicationContextProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Without guidance the dashboard settings open on drive assistance; a slot that takes another
 * slot's value swaps with it, and a click opens the slot's choice dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardSettingsActivityTest {
    @After
    public void tearDown() {
        DashboardPersistentValueGroup.resetInstance();
        AppInitManager.setInstance(null);
    }

    @Test
    public void assistanceSlotsSwapValuesAndOpenTheirChoices() {
        ApplicationContextProvider.initApplicationContext(RuntimeEnvironment.getApplication());
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        DashboardSettingsActivity activity =
                Robolectric.buildActivity(DashboardSettingsActivity.class).setup().get();
        // The current items must equal the assistance list when nothing is being guided.
        assertEquals(activity.assistanceItems, activity.currentItems);
        assertEquals("Driven distance", activity.assistanceItems.get(0).titleView.getText().toString());

        // The slot is changed through the persistent value group, not through the UI, so the
        // screen must follow the stored values.
        DashboardPersistentValueGroup.getAssistanceInstance(activity).Items.get(0)
                .set(DashboardItemType.HEADING_DIRECTION);
        // The row titles only change after the main looper is idled, since the update is delivered
        // on it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Heading direction", activity.assistanceItems.get(0).titleView.getText().toString());
        assertEquals("Driven distance", activity.assistanceItems.get(1).titleView.getText().toString());

        activity.assistanceItems.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice dialog is found by its fragment tag after the click's work has run on the
        // looper.
        assertNotNull(activity.getSupportFragmentManager()
                .findFragmentByTag("HerePreferenceBuilderFragment"));
    }
}
