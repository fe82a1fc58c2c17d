/*
 * Checks that the map version entry in the developer options' first preference group starts
 * MapVersionActivity when its action runs. The test scans that group for a MapVersionPreference,
 * invokes it on a plain activity, drains the main looper and reads the next started intent from
 * the activity's shadow.
 */
package com.here.app.menu.preferences.global;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.here.app.menu.preferences.dev.MapVersionActivity;
import com.here.components.analytics.AmplitudeSink;
import com.here.app.menu.preferences.dev.MapVersionPreference;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.PreferenceGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The developer options' map version entry opens the map version screen. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperOptionsItemTest {

    @After
    public void tearDown() {
        // The general options read the analytics id, which creates the sink.
        AmplitudeSink.reset();
    }

    @Test
    public void mapVersionEntryOpensItsScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // get(0) expects the first item of the developer options to be a PreferenceGroup; the cast
        // throws ClassCastException if it is not.
        PreferenceGroup general =
                (PreferenceGroup) new DeveloperOptionsItem(activity).getPreferences().get(0);
        for (BaseUIPreferenceItem item : general.getPreferences()) {
            if (item instanceof MapVersionPreference) {
                ((MapVersionPreference) item).executeAction(activity);
            }
        }
        // Drained so that a start posted to the main looper has happened before the shadow is
        // asked for the next started intent.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MapVersionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
