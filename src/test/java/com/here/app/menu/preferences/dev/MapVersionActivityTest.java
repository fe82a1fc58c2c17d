/*
 * Drives the developer map version screen under Robolectric. The test builds the activity, lays
 * out its list, picks the single listed version and confirms with OK, then checks the stored value
 * and that the screen closes.
 */
package com.here.app.menu.preferences.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The developer map version screen lists the loader's version and keeps the one picked. */
@RunWith(RobolectricTestRunner.class)
public class MapVersionActivityTest {

    @Test
    public void pickedVersionIsKeptOnOk() {
        MapVersionActivity activity =
                Robolectric.buildActivity(MapVersionActivity.class).setup().get();
        // Drains tasks queued on the main looper during setup, so anything posted while the screen
        // was created has run before the list is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.list);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would have no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.okButton).performClick();

        assertEquals("1.0", GeneralPersistentValueGroup.getInstance().DevMapVersion.get());
        assertTrue(activity.isFinishing());
    }
}
