/*
 * Inflates the map updates view and checks that the automatic and manual options exclude each
 * other and that OK and Cancel report through MapSettingsViewListener. A one-slot array records
 * the last callback: OK stores the two flags it was given and Cancel an empty array, so the
 * asserts can tell which ran.
 */
package com.here.app.menu.preferences.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import com.here.app.maps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapUpdatesSettingsViewTest {

    @Test
    public void theOptionsExcludeEachOtherAndOkReportsWhatIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapUpdatesSettingsView view = (MapUpdatesSettingsView) LayoutInflater.from(activity)
                .inflate(R.layout.map_updates_view, null);
        // The single slot lets the anonymous listener write a result, since a local captured by it
        // must be effectively final.
        boolean[][] reported = new boolean[1][];
        view.setListener(new MapSettingsViewListener() {
            @Override
            public void onCancel() {
                reported[0] = new boolean[0];
            }

            @Override
            public void onOk(boolean automatic, boolean mobileData) {
                reported[0] = new boolean[] {automatic, mobileData};
            }
        });

        view.setSettings(true, false);
        assertTrue(view.isAutomaticUpdateEnabled());
        assertFalse(view.manualOption.isChecked());

        // Starting from automatic on and mobile data off, these clicks select manual and turn
        // mobile data on, so OK should report {false, true}.
        view.manualOption.performClick();
        view.mobileDataSwitch.performClick();
        assertFalse(view.automaticOption.isChecked());
        view.findViewById(R.id.map_update_option_ok_button).performClick();
        assertArrayEquals(new boolean[] {false, true}, reported[0]);

        view.findViewById(R.id.map_update_option_cancel_button).performClick();
        assertArrayEquals(new boolean[0], reported[0]);
    }
}
