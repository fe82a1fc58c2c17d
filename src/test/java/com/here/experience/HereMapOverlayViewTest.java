package com.here.experience;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;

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

        assertEquals(R.id.topBarView, overlay.getControl(OverlayControl.TOP_BAR).getId());
        assertEquals(R.id.compassButton, overlay.getControl(OverlayControl.COMPASS).getId());
        assertEquals(R.id.position_button, overlay.getControl(OverlayControl.POSITION_BUTTON).getId());
        assertEquals(R.id.positionDistanceContainer,
                overlay.getControl(OverlayControl.POSITION_DISTANCE).getId());
        assertEquals(R.id.herePrompt, overlay.getControl(OverlayControl.HERE_PROMPT).getId());
    }
}
