/*
 * Checks the trace playback activity against real files in Robolectric's file system. The test
 * creates the traces directory with drive.nmea and notes.txt, then opens the activity and expects
 * only drive.nmea in its list. The start button stays disabled until a row is checked. Pressing
 * start stores the chosen name and speed in MockPersistentValueGroup and finishes the activity.
 * tearDown stops any mock playback that the start launched and resets the settings and init
 * singletons.
 */
package com.here.guidance.debug.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.here.components.core.AppInitManager;
import com.here.components.mock.MockPersistentValueGroup;
import com.here.components.mock.Mocker;
import com.here.components.utils.DebugStorageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

/** The trace playback screen lists the trace files and starts the chosen one at the chosen speed. */
@RunWith(RobolectricTestRunner.class)
public class GPSPlaybackActivityTest {
    @After
    public void tearDown() {
        // Starting a trace may leave a mock running, so it is stopped here to keep it out of later
        // tests.
        Mocker.stopCurrentMockIfRunning();
        MockPersistentValueGroup.resetInstance();
        AppInitManager.setInstance(null);
    }

    @Test
    public void theCheckedTraceIsPlayedAndRemembered() throws Exception {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        File traces = DebugStorageUtils.getTracesDirectory(RuntimeEnvironment.getApplication());
        // mkdirs returns true only when it creates the directory, so the directory must not exist
        // before the test.
        assertTrue(traces.mkdirs());
        assertTrue(new File(traces, "notes.txt").createNewFile());
        assertTrue(new File(traces, "drive.nmea").createNewFile());
        GPSPlaybackActivity activity =
                Robolectric.buildActivity(GPSPlaybackActivity.class).setup().get();

        // notes.txt sits in the same directory but must not be listed.
        assertEquals(Collections.singletonList("drive.nmea"), activity.traceFiles);
        assertFalse(activity.startButton.isEnabled());
        // Progress 19 is set before a trace is chosen, and the test expects it to be saved as a
        // speed of 2.0 below.
        activity.speedSeekBar.setProgress(19);
        // The first row is clicked with no view attached; the list holds one row.
        activity.traceListView.performItemClick(null, 0, 0);
        assertTrue(activity.startButton.isEnabled());

        activity.startButton.performClick();
        MockPersistentValueGroup settings = MockPersistentValueGroup.getInstance();
        assertEquals("drive.nmea", settings.MockTraceName.get());
        assertEquals(2.0f, settings.MockTraceSpeed.get(), 0.001f);
        assertTrue(activity.isFinishing());
    }
}
