/*
 * Checks that AppboyFilterList matches either the screen or the state against its comma-separated
 * entries.
 */
package com.here.components.appboy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Where an in-app campaign may show: the screens its whitelist names. */
@RunWith(RobolectricTestRunner.class)
public class AppboyFilterListTest {
    @Test
    public void campaignShowsOnlyOnListedScreensOrStates() {
        // The entries have spaces around them and one blank entry between commas.
        AppboyFilterList list = new AppboyFilterList(" MainActivity , ,RoutePlanner");

        // Matches regardless of case, with a null state.
        assertTrue(list.isWhiteListed("mainactivity", null));
        // A screen that is not listed still passes when the state names an entry.
        assertTrue(list.isWhiteListed("SettingsActivity", "ROUTEPLANNER"));
        assertFalse(list.isWhiteListed("SettingsActivity", "Guidance"));
        // Empty screen and state match nothing, even with the blank entry in the list.
        assertFalse(list.isWhiteListed("", ""));
    }
}
