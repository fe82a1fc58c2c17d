/*
 * Opens the supported countries screen as FTU step 2 with a footer size array, checks that the
 * footer is visible, taps its button and expects the activity to finish with result code 1. A
 * fresh AppInitManager marked as initialized is installed first and cleared in tearDown.
 */
package com.here.app.menu.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.here.app.maps.R;
import com.here.components.core.AppInitManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** As an FTU step the countries screen shows its footer, and finishing it reports back. */
@RunWith(RobolectricTestRunner.class)
public class SupportedCountriesActivityTest {

    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
    }

    @Test
    public void ftuStepFinishesWithResult() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                SupportedCountriesActivity.class)
                .putExtra(SupportedCountriesActivity.EXTRA_FTU_STEP, 2)
                .putExtra(SupportedCountriesActivity.EXTRA_FOOTER_SIZE, new int[] {3, 2});
        SupportedCountriesActivity activity =
                Robolectric.buildActivity(SupportedCountriesActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ftu_footer).getVisibility());
        // The footer button ends the step.
        activity.findViewById(R.id.ftu_footButton).performClick();

        assertTrue(activity.isFinishing());
        // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, which is -1.
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}
