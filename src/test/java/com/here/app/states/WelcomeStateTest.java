/*
 * Inflates the key features overlay into a FrameLayout set as the content of a Robolectric
 * FragmentActivity. It attaches a listener that sets a flag only from onOkClicked, shows the
 * overlay and clicks its OK button.
 */
package com.here.app.states;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.here.app.ftu.widget.KeyFeaturesOverlay;
import com.here.app.maps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The welcome state's key features overlay (the state itself needs the map canvas): OK goes on to
 * the app through the overlay listener the state sets.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeStateTest {
    @Test
    public void okOnTheKeyFeaturesOverlayReachesTheStateListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // The overlay is inflated against root with attachToRoot false, so it gets the root's
        // layout params. It is added by hand only after its listener is set.
        activity.setContentView(root);
        KeyFeaturesOverlay overlay = (KeyFeaturesOverlay) LayoutInflater.from(activity)
                .inflate(R.layout.welcome_state_key_features_overlay, root, false);
        final boolean[] ok = new boolean[1];
        overlay.setOverlayListener(new KeyFeaturesOverlay.OverlayListener() {
            public void onOkClicked() { ok[0] = true; }
            public void onPublicTransitClicked() { }
            public void onDriveClicked() { }
            public void onOfflineClicked() { }
        });
        root.addView(overlay);
        overlay.showOverlay();

        // performClick returns true only when a click listener ran, so this also checks that the
        // button is wired.
        assertTrue(overlay.findViewById(R.id.okButton).performClick());
        assertTrue(ok[0]);
    }
}
