/*
 * Inflates the key features overlay from its layout, attaches a listener that records each
 * callback as a short tag, then clicks the drive entry and hides the overlay. The tag list shows
 * which view reached which callback. The visibility check after hiding comes after the main looper
 * is idled, so any work the hide posts there has run first.
 */
package com.here.app.ftu.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.here.app.maps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The key features overlay reports the feature tapped and goes away when hidden. */
@RunWith(RobolectricTestRunner.class)
public class KeyFeaturesOverlayTest {

    @Test
    public void aTappedFeatureIsReportedAndHidingRemovesTheOverlay() {
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set before inflation so theme attributes used by the layout resolve against
        // it.
        context.setTheme(R.style.Theme_Here);
        KeyFeaturesOverlay overlay = (KeyFeaturesOverlay) LayoutInflater.from(context)
                .inflate(R.layout.welcome_state_key_features_overlay, null);
        // Each callback appends its own tag, so after the click the list names the callbacks that
        // fired, in order.
        List<String> taps = new ArrayList<>();
        overlay.setOverlayListener(new KeyFeaturesOverlay.OverlayListener() {
            @Override public void onOkClicked() { taps.add("ok"); }
            @Override public void onPublicTransitClicked() { taps.add("transit"); }
            @Override public void onDriveClicked() { taps.add("drive"); }
            @Override public void onOfflineClicked() { taps.add("offline"); }
        });

        overlay.showOverlay();
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.keyFeaturesOverlayRoot).getVisibility());
        overlay.findViewById(R.id.keyFeaturesDrive).performClick();
        assertEquals(List.of("drive"), taps);

        overlay.hideOverlay();
        // Runs the tasks queued on the paused main looper; the GONE check below depends on work
        // posted by hideOverlay having run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
