package com.here.placedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.here.components.core.AppInitManager;
import com.here.components.placedetails.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The guides of a place that is not in the places cache: the screen says so and closes. */
@RunWith(RobolectricTestRunner.class)
public class GuidesActivityTest {
    @Test
    public void aPlaceMissingFromTheCacheClosesTheScreen() throws Exception {
        // BaseActivity creates its content only once the app's init graph has finished.
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuidesActivity.class)
                .putExtra("PLACE_ID", "not-cached").putExtra("PLACE_NAME", "Cafe")
                .putExtra("PLACE_TOTAL_GUIDES", 3);
        GuidesActivity activity =
                Robolectric.buildActivity(GuidesActivity.class, intent).setup().get();

        // the cache is read on background threads that report to the main thread
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.pd_confirmation_dialog_couldnt_find_place_title),
                ShadowToast.getTextOfLatestToast());
    }
}
