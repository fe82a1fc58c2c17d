package com.here.components.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

/** The volume overlay shown, hidden and shown again. */
@RunWith(RobolectricTestRunner.class)
public class VolumeOverlayViewTest {
    @Test
    public void showingItAgainWhileItFadesOutKeepsItShown() {
        // As on a device, a resource that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VolumeOverlayView overlay = new VolumeOverlayView(activity, null);
        activity.setContentView(overlay);
        overlay.show();
        shadowOf(Looper.getMainLooper()).idle();

        // the user taps beside the bar, and the hide starts on the next frame
        overlay.hide();
        View root = overlay.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        // a volume key before the fade-out ends
        overlay.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(overlay.isOverlayVisible());
        assertEquals(View.VISIBLE, overlay.getVolumeBar().getVisibility());
    }
}
