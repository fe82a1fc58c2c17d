/*
 * Inflates the map overlay buttons layout and checks two things: that getControl returns the view
 * with the expected id for each OverlayControl, and that a bottom-attached card drawer settling to
 * COLLAPSED moves the button areas. The second test measures and lays out both views by hand at
 * 480x800, since neither is in a window, sets bottom attachment, and delivers an instant HIDDEN to
 * COLLAPSED transition directly.
 */
package com.here.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.HereMapOverlayViewDrawerBehavior;
import com.here.mapcanvas.overlay.MapOverlayView.OverlayControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HereMapOverlayViewTest {
    @Test
    public void theMapOverlayHandsOutItsControlsByKind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HereMapOverlayView overlay = (HereMapOverlayView) LayoutInflater.from(activity)
                .inflate(R.layout.map_overlay_buttons, null);

        // Each control kind corresponds to one view id in the layout, so renaming an id breaks the
        // matching line.
        assertEquals(R.id.topBarView, overlay.getControl(OverlayControl.TOP_BAR).getId());
        assertEquals(R.id.compassButton, overlay.getControl(OverlayControl.COMPASS).getId());
        assertEquals(R.id.position_button, overlay.getControl(OverlayControl.POSITION_BUTTON).getId());
        assertEquals(R.id.positionDistanceContainer,
                overlay.getControl(OverlayControl.POSITION_DISTANCE).getId());
        assertEquals(R.id.herePrompt, overlay.getControl(OverlayControl.HERE_PROMPT).getId());
    }

    /**
     * A card drawer attached to the map's bottom settles: the side buttons move up with the bottom
     * area, by half its offset, below the compass.
     */
    @Test
    public void theSideAreaFollowsABottomDrawerThatSettles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HereMapOverlayView overlay = (HereMapOverlayView) LayoutInflater.from(activity)
                .inflate(R.layout.map_overlay_buttons, null);
        // Measuring and laying out give the heights the offsets are computed from; without them
        // every height would be 0 and no area would move.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        overlay.layout(0, 0, 480, 800);
        CardDrawer drawer = new CardDrawer(activity, null);
        drawer.setContentView(new FrameLayout(activity));
        drawer.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 480, 800);
        // Only bottom attachment is set; the side area is expected to move because it follows the
        // bottom area.
        overlay.setDrawerAttachFlags(HereMapOverlayViewDrawerBehavior.DrawerAttachFlags.BOTTOM);

        // Instant style with offset 0f; idling afterwards runs any work the overlay posted to the
        // looper.
        overlay.onDrawerStateChanged(drawer, new HereDrawerStateTransition(DrawerState.HIDDEN,
                DrawerState.COLLAPSED, TransitionStyle.INSTANT, 0f));
        shadowOf(Looper.getMainLooper()).idle();

        float bottomOffset = overlay.findViewById(R.id.mapButtonBottomArea).getTranslationY();
        // A negative translation means the bottom area moved up.
        assertTrue(bottomOffset < 0);
        // Side offset equals half the bottom offset plus the compass height. Example: a bottom
        // offset of -300 and a compass height of 48 give -150 + 48 = -102. The 0.5 tolerance
        // absorbs rounding to whole pixels.
        assertEquals(bottomOffset / 2
                        + overlay.getControl(OverlayControl.COMPASS).getMeasuredHeight(),
                overlay.findViewById(R.id.mapButtonSideArea).getTranslationY(), 0.5f);
    }
}
