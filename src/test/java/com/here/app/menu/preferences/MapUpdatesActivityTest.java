/*
 * Stores automatic updates on and mobile data off, opens the map updates screen and checks that
 * its settings view shows them. Choosing manual, toggling mobile data and pressing OK must store
 * the opposite values and finish the screen.
 */
package com.here.app.menu.preferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MapUpdatesActivityTest {
    @Test
    public void showsTheStoredSettingsAndOkStoresTheNewChoice() {
        GeneralPersistentValueGroup general = GeneralPersistentValueGroup.getInstance();
        general.MapAutomaticUpdateEnable.set(true);
        general.MapMobileDataUpdateEnable.set(false);
        MapUpdatesActivity activity = Robolectric.buildActivity(MapUpdatesActivity.class).setup().get();
        assertTrue(activity.settingsView.isAutomaticUpdateEnabled());
        assertFalse(activity.settingsView.isMobileDataEnabled());

        // manualOption turns automatic updates off, and the switch flips mobile data from off to
        // on.
        activity.settingsView.manualOption.performClick();
        activity.settingsView.mobileDataSwitch.performClick();
        activity.findViewById(R.id.map_update_option_ok_button).performClick();
        // Lets posted work run before the stored values and finishing state are checked.
        ShadowLooper.idleMainLooper();

        assertFalse(general.MapAutomaticUpdateEnable.get());
        assertTrue(general.MapMobileDataUpdateEnable.get());
        assertTrue(activity.isFinishing());
    }
}
