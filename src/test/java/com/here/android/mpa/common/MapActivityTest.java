/*
 * Under Robolectric, creating and resuming a MapActivity subclass must start the map engine. The
 * subclass records the error handed to onInitialized. The test expects NONE and an initialized
 * MapEngine as soon as resume returns, so the start has to finish within those calls.
 */
package com.here.android.mpa.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    public static class RecordingMapActivity extends MapActivity {
        OnEngineInitListener.Error result;

        @Override
        protected void onInitialized(OnEngineInitListener.Error error) {
            result = error;
        }
    }

    @Test
    public void creatingTheActivityStartsTheEngineAndReportsItsResult() {
        RecordingMapActivity activity = Robolectric.buildActivity(RecordingMapActivity.class).create().resume().get();

        assertEquals(OnEngineInitListener.Error.NONE, activity.result);
        assertEquals(true, MapEngine.isInitialized());
    }
}
