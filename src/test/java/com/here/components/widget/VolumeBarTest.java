package com.here.components.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

/** The volume bar inflates with its slider, which decodes its bar icon, and reports its steps. */
@RunWith(RobolectricTestRunner.class)
public class VolumeBarTest {
    @Test
    public void aSliderStepReachesTheVolumeListener() {
        // As on a device, a resource that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        VolumeBar bar = new VolumeBar(RuntimeEnvironment.getApplication(), null);
        int[] reported = {-1};
        bar.setOnVolumeLevelChangedListener((volume, muted) -> reported[0] = volume);

        bar.updateSlider();
        assertEquals(1, reported[0]);
    }
}
