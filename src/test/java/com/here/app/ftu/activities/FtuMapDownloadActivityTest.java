/*
 * Builds the map download offer through Robolectric's full activity setup, with init forced to
 * INITIALIZED. The test clicks the download button, then checks that the map loader is started
 * with NEW_TASK set and that the offer activity finishes itself.
 */
package com.here.app.ftu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.here.app.maploader.MapLoaderActivity;
import com.here.app.maps.R;
import com.here.components.core.AppInitManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The map download offer opens the map loader in its own task and goes away. */
@RunWith(RobolectricTestRunner.class)
public class FtuMapDownloadActivityTest {

    @After
    public void tearDown() {
        // Clears the shared init manager set by the test, so it does not carry into other tests.
        AppInitManager.setInstance(null);
    }

    @Test
    public void choosingToDownloadOpensTheMapLoader() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        FtuMapDownloadActivity activity =
                Robolectric.buildActivity(FtuMapDownloadActivity.class).setup().get();

        activity.findViewById(R.id.ftuMapDownloadButton).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapLoaderActivity.class.getName(), next.getComponent().getClassName());
        // Only the NEW_TASK bit is checked, so other flags may be set as well.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
