/*
 * Checks that SpeedWarningManager keeps a speed warning until it ends, and that turning the alert
 * preference off ends it. With alerts enabled, onSpeedExceeded records a warning for road "A9" and
 * tells the listener. Setting SpeedLimitAlertEnabled to false clears the current warning right
 * away. The listener then has two entries, and the second is null.
 */
package com.here.guidance.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.core.AppInitManager;
import com.here.experience.incar.GuidancePersistentValueGroup;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Speed limit alerts: a warning is kept until it ends, and turning alerts off ends it. */
@RunWith(RobolectricTestRunner.class)
public class SpeedWarningManagerTest {
    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
    }

    @Test
    public void turningAlertsOffEndsTheActiveWarning() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        GuidancePersistentValueGroup preferences = GuidancePersistentValueGroup.getInstance();
        preferences.SpeedLimitAlertEnabled.set(true);
        SpeedWarningManager manager =
                new SpeedWarningManager(NavigationManager.getInstance(), preferences);
        List<SpeedWarningManager.SpeedWarning> seen = new ArrayList<>();
        // seen::add records every value passed to listeners, including null, so the ending shows
        // up as an entry.
        manager.addListener(seen::add);

        manager.onSpeedExceeded("A9", 33.3f);
        assertEquals("A9", manager.getSpeedWarning().roadName);

        // Only the preference changes here, with no further call on the manager, so the manager
        // must be watching the preference.
        preferences.SpeedLimitAlertEnabled.set(false);
        assertNull(manager.getSpeedWarning());
        // Two entries: first the warning, then null when the preference switch ended it.
        assertEquals(2, seen.size());
        assertNull(seen.get(1));
    }
}
