/*
 * Checks the top bar set up by SimpleTopBarWithCloseController: only the close button is visible,
 * the menu and back buttons are hidden, and tapping close finishes the activity. A second test
 * checks that an icon custom action given a color gets that color as a SRC_ATOP color filter.
 */
package com.here.experience.topbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.here.app.maps.R;
import com.here.components.widget.TopBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleTopBarWithCloseControllerTest {
    @Test
    public void theCloseActionReplacesMenuAndBackAndGoesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopBarView topBar = new TopBarView(activity);

        // The second constructor argument is null.
        new SimpleTopBarWithCloseController(activity, null).performInit(topBar);
        assertEquals(View.VISIBLE, topBar.getCloseView().getVisibility());
        assertEquals(View.GONE, topBar.getMenuView().getVisibility());
        assertEquals(View.GONE, topBar.getBackView().getVisibility());
        topBar.getCloseView().performClick();
        // isFinishing turns true only after the activity is asked to finish.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anIconActionInWhiteIsTintedWhite() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopBarView topBar = new TopBarView(activity);

        // The third argument is the tint color for the action icon.
        topBar.setAction(new TopBarView.IconCustomAction("Share", R.drawable.action_bar_share, Color.WHITE));
        // Expects a filter equal to one built from white with SRC_ATOP mode.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) topBar.getCustomAction1()).getColorFilter());
    }
}
